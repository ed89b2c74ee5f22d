/*
 * Builds AnimalEditViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * UserRepository and an AnimalRepository. Each call to get reads every provider once and passes
 * the values, in constructor order, to newInstance. create only wraps the providers without
 * reading them, so nothing is resolved until get runs.
 */
package com.ixlafen.fauna.animalEdit;

import androidx.lifecycle.SavedStateHandle;

import com.ixlafen.fauna.animal.AnimalRepository;
import com.ixlafen.fauna.userCode.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimalEditViewModel_Factory implements Factory<AnimalEditViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnimalRepository> animalRepositoryProvider;

  public AnimalEditViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnimalRepository> animalRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.animalRepositoryProvider = animalRepositoryProvider;
  }

  @Override
  public AnimalEditViewModel get() {
    // Providers are read left to right, so the saved-state handle is fetched first, and each call
    // yields a fresh view model.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), animalRepositoryProvider.get());
  }

  public static AnimalEditViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnimalRepository> animalRepositoryProvider) {
    return new AnimalEditViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, animalRepositoryProvider);
  }

  /**
   * Static entry that skips the providers, for use where all three dependencies are already in
   * hand.
   */
  public static AnimalEditViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, AnimalRepository animalRepository) {
    return new AnimalEditViewModel(savedStateHandle, userRepository, animalRepository);
  }
}

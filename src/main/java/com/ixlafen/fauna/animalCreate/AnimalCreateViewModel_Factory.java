/*
 * Builds AnimalCreateViewModel instances for Dagger. Each call to get pulls an AnimalRepository
 * from the stored provider and hands it to the constructor through newInstance.
 */
package com.ixlafen.fauna.animalCreate;

import com.ixlafen.fauna.animal.AnimalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimalCreateViewModel_Factory implements Factory<AnimalCreateViewModel> {
  private final Provider<AnimalRepository> animalRepositoryProvider;

  public AnimalCreateViewModel_Factory(Provider<AnimalRepository> animalRepositoryProvider) {
    this.animalRepositoryProvider = animalRepositoryProvider;
  }

  @Override
  public AnimalCreateViewModel get() {
    // A new view model is created on every call, while the provider decides whether the repository
    // instance is shared.
    return newInstance(animalRepositoryProvider.get());
  }

  public static AnimalCreateViewModel_Factory create(
      Provider<AnimalRepository> animalRepositoryProvider) {
    return new AnimalCreateViewModel_Factory(animalRepositoryProvider);
  }

  public static AnimalCreateViewModel newInstance(AnimalRepository animalRepository) {
    return new AnimalCreateViewModel(animalRepository);
  }
}

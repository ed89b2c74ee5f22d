/*
 * Supplies a HouseholdViewModel by feeding a UserRepository, fetched from its provider at call
 * time, into ViewModelModule.provideHouseholdViewModel, and refuses a null result.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.household.HouseholdViewModel;
import com.ixlafen.fauna.userCode.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideHouseholdViewModelFactory implements Factory<HouseholdViewModel> {
  private final ViewModelModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public ViewModelModule_ProvideHouseholdViewModelFactory(ViewModelModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HouseholdViewModel get() {
    // The repository is requested on each call rather than in the constructor, so a factory built
    // early holds only providers.
    return provideHouseholdViewModel(module, userRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideHouseholdViewModelFactory create(ViewModelModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new ViewModelModule_ProvideHouseholdViewModelFactory(module, userRepositoryProvider);
  }

  public static HouseholdViewModel provideHouseholdViewModel(ViewModelModule instance,
      UserRepository userRepository) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHouseholdViewModel(userRepository));
  }
}

/*
 * Supplies HouseholdViewModel objects to Dagger, building each one from a UserRepository taken
 * from a stored provider.
 */
package com.ixlafen.fauna.household;

import com.ixlafen.fauna.userCode.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdViewModel_Factory implements Factory<HouseholdViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public HouseholdViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HouseholdViewModel get() {
    // A new view model is built on every get, using whatever UserRepository the provider returns
    // at that moment.
    return newInstance(userRepositoryProvider.get());
  }

  public static HouseholdViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new HouseholdViewModel_Factory(userRepositoryProvider);
  }

  public static HouseholdViewModel newInstance(UserRepository userRepository) {
    return new HouseholdViewModel(userRepository);
  }
}

/*
 * Supplies HouseholdCreateViewModel objects to Dagger, each built around a HouseholdRepository
 * taken from a stored provider. create wraps a provider, while newInstance takes a ready
 * repository.
 */
package com.ixlafen.fauna.householdCreate;

import com.ixlafen.fauna.household.HouseholdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdCreateViewModel_Factory implements Factory<HouseholdCreateViewModel> {
  private final Provider<HouseholdRepository> householdRepositoryProvider;

  public HouseholdCreateViewModel_Factory(
      Provider<HouseholdRepository> householdRepositoryProvider) {
    this.householdRepositoryProvider = householdRepositoryProvider;
  }

  @Override
  public HouseholdCreateViewModel get() {
    // The provider is read on every get, so each call yields a new view model, which shares a
    // repository only if the provider is scoped.
    return newInstance(householdRepositoryProvider.get());
  }

  public static HouseholdCreateViewModel_Factory create(
      Provider<HouseholdRepository> householdRepositoryProvider) {
    return new HouseholdCreateViewModel_Factory(householdRepositoryProvider);
  }

  public static HouseholdCreateViewModel newInstance(HouseholdRepository householdRepository) {
    return new HouseholdCreateViewModel(householdRepository);
  }
}

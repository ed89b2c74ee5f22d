/*
 * Supplies HouseholdEditViewModel objects to Dagger, passing each one a HouseholdRepository read
 * from a stored provider. newInstance serves callers that already hold a repository.
 */
package com.ixlafen.fauna.householdEdit;

import com.ixlafen.fauna.household.HouseholdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdEditViewModel_Factory implements Factory<HouseholdEditViewModel> {
  private final Provider<HouseholdRepository> householdRepositoryProvider;

  public HouseholdEditViewModel_Factory(
      Provider<HouseholdRepository> householdRepositoryProvider) {
    this.householdRepositoryProvider = householdRepositoryProvider;
  }

  @Override
  public HouseholdEditViewModel get() {
    // No caching happens here, so each get constructs a separate view model from whatever
    // repository the provider returns.
    return newInstance(householdRepositoryProvider.get());
  }

  public static HouseholdEditViewModel_Factory create(
      Provider<HouseholdRepository> householdRepositoryProvider) {
    return new HouseholdEditViewModel_Factory(householdRepositoryProvider);
  }

  public static HouseholdEditViewModel newInstance(HouseholdRepository householdRepository) {
    return new HouseholdEditViewModel(householdRepository);
  }
}

/*
 * Supplies HouseholdInvitationsViewModel objects to Dagger. get reads a HouseholdRepository from a
 * stored provider and passes it to the constructor through newInstance.
 */
package com.ixlafen.fauna.householdInvitations;

import com.ixlafen.fauna.household.HouseholdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdInvitationsViewModel_Factory implements Factory<HouseholdInvitationsViewModel> {
  private final Provider<HouseholdRepository> householdRepositoryProvider;

  public HouseholdInvitationsViewModel_Factory(
      Provider<HouseholdRepository> householdRepositoryProvider) {
    this.householdRepositoryProvider = householdRepositoryProvider;
  }

  @Override
  public HouseholdInvitationsViewModel get() {
    // Every call builds a new view model, and whether several view models share one repository
    // depends only on the provider's scoping.
    return newInstance(householdRepositoryProvider.get());
  }

  public static HouseholdInvitationsViewModel_Factory create(
      Provider<HouseholdRepository> householdRepositoryProvider) {
    return new HouseholdInvitationsViewModel_Factory(householdRepositoryProvider);
  }

  public static HouseholdInvitationsViewModel newInstance(
      HouseholdRepository householdRepository) {
    return new HouseholdInvitationsViewModel(householdRepository);
  }
}

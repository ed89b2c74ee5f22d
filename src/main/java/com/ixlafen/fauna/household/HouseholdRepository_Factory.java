/*
 * Supplies HouseholdRepository objects to Dagger by taking a HouseholdDataSource from a stored
 * provider and handing it to the repository constructor.
 */
package com.ixlafen.fauna.household;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdRepository_Factory implements Factory<HouseholdRepository> {
  private final Provider<HouseholdDataSource> householdDataSourceProvider;

  public HouseholdRepository_Factory(Provider<HouseholdDataSource> householdDataSourceProvider) {
    this.householdDataSourceProvider = householdDataSourceProvider;
  }

  @Override
  public HouseholdRepository get() {
    // The provider is read on each call, so every get returns a new repository, which shares a
    // data source only if that provider is scoped.
    return newInstance(householdDataSourceProvider.get());
  }

  public static HouseholdRepository_Factory create(
      Provider<HouseholdDataSource> householdDataSourceProvider) {
    return new HouseholdRepository_Factory(householdDataSourceProvider);
  }

  public static HouseholdRepository newInstance(HouseholdDataSource householdDataSource) {
    return new HouseholdRepository(householdDataSource);
  }
}

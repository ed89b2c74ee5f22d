/*
 * Supplies a HouseholdRepository by handing the HouseholdDataSource from its provider to
 * DatabaseModule.provideHouseholdRepository. It sits at the top of the household chain. The
 * ApolloClient and CoroutineContext go into the data source, and only the data source reaches the
 * repository.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.household.HouseholdDataSource;
import com.ixlafen.fauna.household.HouseholdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideHouseholdRepositoryFactory implements Factory<HouseholdRepository> {
  private final DatabaseModule module;

  private final Provider<HouseholdDataSource> householdDataSourceProvider;

  public DatabaseModule_ProvideHouseholdRepositoryFactory(DatabaseModule module,
      Provider<HouseholdDataSource> householdDataSourceProvider) {
    this.module = module;
    this.householdDataSourceProvider = householdDataSourceProvider;
  }

  @Override
  public HouseholdRepository get() {
    // Queries the data source provider on every call, before the module runs.
    return provideHouseholdRepository(module, householdDataSourceProvider.get());
  }

  public static DatabaseModule_ProvideHouseholdRepositoryFactory create(DatabaseModule module,
      Provider<HouseholdDataSource> householdDataSourceProvider) {
    return new DatabaseModule_ProvideHouseholdRepositoryFactory(module, householdDataSourceProvider);
  }

  public static HouseholdRepository provideHouseholdRepository(DatabaseModule instance,
      HouseholdDataSource householdDataSource) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHouseholdRepository(householdDataSource));
  }
}

/*
 * Supplies a VaccinationCardsRepository by resolving a VaccinationCardsDataSource from its
 * provider and passing it to DatabaseModule.providesVaccinationCardsRepository. The data source
 * type it needs is also what the vaccination cards data source factory in this package builds from
 * an ApolloClient and a CoroutineContext.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.animalOverview.VaccinationCardsDataSource;
import com.ixlafen.fauna.animalOverview.VaccinationCardsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesVaccinationCardsRepositoryFactory implements Factory<VaccinationCardsRepository> {
  private final DatabaseModule module;

  /**
   * Resolved once per get() call, so the repository gets whatever data source instance the
   * provider yields at that time.
   */
  private final Provider<VaccinationCardsDataSource> vaccinationCardsDataSourceProvider;

  public DatabaseModule_ProvidesVaccinationCardsRepositoryFactory(DatabaseModule module,
      Provider<VaccinationCardsDataSource> vaccinationCardsDataSourceProvider) {
    this.module = module;
    this.vaccinationCardsDataSourceProvider = vaccinationCardsDataSourceProvider;
  }

  @Override
  public VaccinationCardsRepository get() {
    return providesVaccinationCardsRepository(module, vaccinationCardsDataSourceProvider.get());
  }

  public static DatabaseModule_ProvidesVaccinationCardsRepositoryFactory create(
      DatabaseModule module,
      Provider<VaccinationCardsDataSource> vaccinationCardsDataSourceProvider) {
    return new DatabaseModule_ProvidesVaccinationCardsRepositoryFactory(module, vaccinationCardsDataSourceProvider);
  }

  public static VaccinationCardsRepository providesVaccinationCardsRepository(DatabaseModule module,
      VaccinationCardsDataSource vaccinationCardsDataSource) {
    // Throws if the module method returns null, so no null repository is handed on.
    return Preconditions.checkNotNullFromProvides(module.providesVaccinationCardsRepository(vaccinationCardsDataSource));
  }
}

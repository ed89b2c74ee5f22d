/*
 * Builds VaccinationCardsRepository instances for Dagger around a VaccinationCardsDataSource
 * provider, so the repository sits one step above the data source in the same chain. get pulls a
 * data source and wraps it via newInstance, while create only captures the provider.
 */
package com.ixlafen.fauna.animalOverview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VaccinationCardsRepository_Factory implements Factory<VaccinationCardsRepository> {
  private final Provider<VaccinationCardsDataSource> vaccinationCardsDataSourceProvider;

  public VaccinationCardsRepository_Factory(
      Provider<VaccinationCardsDataSource> vaccinationCardsDataSourceProvider) {
    this.vaccinationCardsDataSourceProvider = vaccinationCardsDataSourceProvider;
  }

  @Override
  public VaccinationCardsRepository get() {
    // Each call creates a new repository, and whether the underlying data source is shared depends
    // on the provider.
    return newInstance(vaccinationCardsDataSourceProvider.get());
  }

  public static VaccinationCardsRepository_Factory create(
      Provider<VaccinationCardsDataSource> vaccinationCardsDataSourceProvider) {
    return new VaccinationCardsRepository_Factory(vaccinationCardsDataSourceProvider);
  }

  public static VaccinationCardsRepository newInstance(
      VaccinationCardsDataSource vaccinationCardsDataSource) {
    return new VaccinationCardsRepository(vaccinationCardsDataSource);
  }
}

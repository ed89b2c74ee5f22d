/*
 * Builds a VaccinationCardsDataSource from an ApolloClient and a CoroutineContext, both resolved
 * from providers inside get(). They are passed to
 * DatabaseModule.providesVaccinationCardsDataSource.
 * DatabaseModule_ProvidesVaccinationCardsRepositoryFactory takes this same type through its
 * provider.
 */
package com.ixlafen.fauna.di;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.animalOverview.VaccinationCardsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvidesVaccinationCardsDataSourceFactory implements Factory<VaccinationCardsDataSource> {
  private final DatabaseModule module;

  /**
   * Holds the GraphQL client the module receives. This class never calls the client; it only
   * resolves it and passes it on.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public DatabaseModule_ProvidesVaccinationCardsDataSourceFactory(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public VaccinationCardsDataSource get() {
    // The client is resolved before the context because arguments are evaluated left to right, and
    // nothing is kept between calls.
    return providesVaccinationCardsDataSource(module, apolloClientProvider.get(), processContextProvider.get());
  }

  public static DatabaseModule_ProvidesVaccinationCardsDataSourceFactory create(
      DatabaseModule module, Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DatabaseModule_ProvidesVaccinationCardsDataSourceFactory(module, apolloClientProvider, processContextProvider);
  }

  public static VaccinationCardsDataSource providesVaccinationCardsDataSource(
      DatabaseModule module, ApolloClient apolloClient, CoroutineContext processContext) {
    // A null from the module method raises an exception here rather than reaching the code that
    // depends on the data source.
    return Preconditions.checkNotNullFromProvides(module.providesVaccinationCardsDataSource(apolloClient, processContext));
  }
}

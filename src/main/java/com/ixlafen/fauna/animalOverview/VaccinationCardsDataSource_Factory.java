/*
 * Builds VaccinationCardsDataSource instances for Dagger from an ApolloClient provider and a
 * CoroutineContext provider. Each call to get resolves both providers and passes them to
 * newInstance, which invokes the constructor. create just stores the providers.
 */
package com.ixlafen.fauna.animalOverview;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class VaccinationCardsDataSource_Factory implements Factory<VaccinationCardsDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Supplies the coroutine context that the data source receives as processContext.
   */
  private final Provider<CoroutineContext> processContextProvider;

  public VaccinationCardsDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public VaccinationCardsDataSource get() {
    // The client is fetched first, then the context, and every call produces a new data source.
    return newInstance(apolloClientProvider.get(), processContextProvider.get());
  }

  public static VaccinationCardsDataSource_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new VaccinationCardsDataSource_Factory(apolloClientProvider, processContextProvider);
  }

  public static VaccinationCardsDataSource newInstance(ApolloClient apolloClient,
      CoroutineContext processContext) {
    return new VaccinationCardsDataSource(apolloClient, processContext);
  }
}

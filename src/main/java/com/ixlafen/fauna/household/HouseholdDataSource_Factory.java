/*
 * Supplies HouseholdDataSource objects to Dagger. get pulls an ApolloClient and a CoroutineContext
 * from two stored providers and passes them to the constructor through newInstance. Callers that
 * already hold both values can call newInstance directly.
 */
package com.ixlafen.fauna.household;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class HouseholdDataSource_Factory implements Factory<HouseholdDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public HouseholdDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public HouseholdDataSource get() {
    // Both providers are asked again on every call, so each get builds a new data source. Whether
    // the client or the context is shared depends on how those providers are scoped.
    return newInstance(apolloClientProvider.get(), processContextProvider.get());
  }

  public static HouseholdDataSource_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new HouseholdDataSource_Factory(apolloClientProvider, processContextProvider);
  }

  public static HouseholdDataSource newInstance(ApolloClient apolloClient,
      CoroutineContext processContext) {
    return new HouseholdDataSource(apolloClient, processContext);
  }
}

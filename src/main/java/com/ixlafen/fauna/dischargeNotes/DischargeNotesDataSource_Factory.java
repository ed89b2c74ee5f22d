/*
 * Builds DischargeNotesDataSource objects by resolving an ApolloClient and a CoroutineContext from
 * their providers and passing them to the DischargeNotesDataSource constructor. create wraps the
 * two providers, get resolves both on every call, and the static newInstance performs the
 * construction so it can be called without a factory.
 */
package com.ixlafen.fauna.dischargeNotes;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DischargeNotesDataSource_Factory implements Factory<DischargeNotesDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public DischargeNotesDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public DischargeNotesDataSource get() {
    // Each call resolves both providers and constructs a new data source; this factory caches
    // nothing.
    return newInstance(apolloClientProvider.get(), processContextProvider.get());
  }

  public static DischargeNotesDataSource_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DischargeNotesDataSource_Factory(apolloClientProvider, processContextProvider);
  }

  public static DischargeNotesDataSource newInstance(ApolloClient apolloClient,
      CoroutineContext processContext) {
    // Arguments go to the constructor in the order client first, context second.
    return new DischargeNotesDataSource(apolloClient, processContext);
  }
}

/*
 * Constructs TiterTestCardsDataSource objects for Dagger from an ApolloClient and a
 * CoroutineContext, both pulled from providers each time get runs; create only stores the
 * providers, and newInstance calls the constructor.
 */
package com.ixlafen.fauna.titerTestCards;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class TiterTestCardsDataSource_Factory implements Factory<TiterTestCardsDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Supplies the context passed to the data source as its processContext argument.
   */
  private final Provider<CoroutineContext> processContextProvider;

  public TiterTestCardsDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public TiterTestCardsDataSource get() {
    // Nothing is cached: every call resolves both providers, client first, then context, and
    // builds a fresh data source.
    return newInstance(apolloClientProvider.get(), processContextProvider.get());
  }

  public static TiterTestCardsDataSource_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new TiterTestCardsDataSource_Factory(apolloClientProvider, processContextProvider);
  }

  /**
   * Argument order matches the data source constructor: client first, then context.
   */
  public static TiterTestCardsDataSource newInstance(ApolloClient apolloClient,
      CoroutineContext processContext) {
    return new TiterTestCardsDataSource(apolloClient, processContext);
  }
}

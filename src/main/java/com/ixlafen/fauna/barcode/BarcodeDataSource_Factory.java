/*
 * Produces a BarcodeDataSource from an Apollo GraphQL client and a coroutine context, each
 * supplied by a Dagger provider. create only stores the providers. get() resolves both and hands
 * them to newInstance for the constructor call.
 */
package com.ixlafen.fauna.barcode;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class BarcodeDataSource_Factory implements Factory<BarcodeDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * This context is handed to the data source as its dispatcher. The actual context comes from the
   * CoroutineContext binding.
   */
  private final Provider<CoroutineContext> dispatcherProvider;

  public BarcodeDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> dispatcherProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BarcodeDataSource get() {
    // Providers are queried on each call, so every get() returns a newly constructed data source.
    return newInstance(apolloClientProvider.get(), dispatcherProvider.get());
  }

  public static BarcodeDataSource_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> dispatcherProvider) {
    return new BarcodeDataSource_Factory(apolloClientProvider, dispatcherProvider);
  }

  public static BarcodeDataSource newInstance(ApolloClient apolloClient,
      CoroutineContext dispatcher) {
    return new BarcodeDataSource(apolloClient, dispatcher);
  }
}

/*
 * Supplies a BarcodeDataSource by passing an ApolloClient and a CoroutineContext from their
 * providers to DatabaseModule.providesBarcodeDataSource. The barcode repository factory consumes
 * it and also receives a CoroutineContext of its own, so a barcode repository can end up with two
 * contexts drawn from the providers. The static method gives callers with both values a path that
 * skips the providers.
 */
package com.ixlafen.fauna.di;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.barcode.BarcodeDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvidesBarcodeDataSourceFactory implements Factory<BarcodeDataSource> {
  private final DatabaseModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public DatabaseModule_ProvidesBarcodeDataSourceFactory(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public BarcodeDataSource get() {
    // Resolves the client before the context on every call and keeps nothing afterwards.
    return providesBarcodeDataSource(module, apolloClientProvider.get(), processContextProvider.get());
  }

  public static DatabaseModule_ProvidesBarcodeDataSourceFactory create(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DatabaseModule_ProvidesBarcodeDataSourceFactory(module, apolloClientProvider, processContextProvider);
  }

  public static BarcodeDataSource providesBarcodeDataSource(DatabaseModule instance,
      ApolloClient apolloClient, CoroutineContext processContext) {
    // A null from the module method leads to a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBarcodeDataSource(apolloClient, processContext));
  }
}

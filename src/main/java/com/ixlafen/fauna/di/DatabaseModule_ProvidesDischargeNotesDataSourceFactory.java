/*
 * Supplies a DischargeNotesDataSource by passing an ApolloClient and a CoroutineContext from their
 * providers to DatabaseModule.providesDischargeNotesDataSource. Both providers are queried each
 * time get() runs, and the module builds the data source from them. create wraps the constructor,
 * and the static method lets callers holding both values call the module without providers.
 */
package com.ixlafen.fauna.di;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.dischargeNotes.DischargeNotesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvidesDischargeNotesDataSourceFactory implements Factory<DischargeNotesDataSource> {
  private final DatabaseModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public DatabaseModule_ProvidesDischargeNotesDataSourceFactory(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public DischargeNotesDataSource get() {
    // The client is obtained first, then the context. Each invocation reaches the module again
    // because this class stores no instance.
    return providesDischargeNotesDataSource(module, apolloClientProvider.get(), processContextProvider.get());
  }

  public static DatabaseModule_ProvidesDischargeNotesDataSourceFactory create(
      DatabaseModule module, Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DatabaseModule_ProvidesDischargeNotesDataSourceFactory(module, apolloClientProvider, processContextProvider);
  }

  public static DischargeNotesDataSource providesDischargeNotesDataSource(DatabaseModule instance,
      ApolloClient apolloClient, CoroutineContext processContext) {
    // If the module returns null, a NullPointerException is thrown here instead of null being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDischargeNotesDataSource(apolloClient, processContext));
  }
}

/*
 * Supplies a HouseholdDataSource by passing an ApolloClient and a CoroutineContext from their
 * providers to DatabaseModule.provideHouseholdDataSource. The household repository factory
 * consumes the result. If the client provider is the database factory in this package, getting a
 * client first needs a User, which in turn needs the application Context.
 */
package com.ixlafen.fauna.di;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.household.HouseholdDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvideHouseholdDataSourceFactory implements Factory<HouseholdDataSource> {
  private final DatabaseModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public DatabaseModule_ProvideHouseholdDataSourceFactory(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public HouseholdDataSource get() {
    // The client is resolved before the context. This class stores nothing, so repeated calls ask
    // the module for a data source each time.
    return provideHouseholdDataSource(module, apolloClientProvider.get(), processContextProvider.get());
  }

  public static DatabaseModule_ProvideHouseholdDataSourceFactory create(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DatabaseModule_ProvideHouseholdDataSourceFactory(module, apolloClientProvider, processContextProvider);
  }

  public static HouseholdDataSource provideHouseholdDataSource(DatabaseModule instance,
      ApolloClient apolloClient, CoroutineContext processContext) {
    // A null data source from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHouseholdDataSource(apolloClient, processContext));
  }
}

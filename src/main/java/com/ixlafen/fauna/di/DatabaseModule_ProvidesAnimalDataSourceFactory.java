/*
 * Supplies an AnimalDataSource by passing an ApolloClient and a CoroutineContext from their
 * providers to DatabaseModule.providesAnimalDataSource. The animal repository factory takes this
 * data source as its input. The class and static method names follow the module method's name,
 * including its "provides" prefix.
 */
package com.ixlafen.fauna.di;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.animal.AnimalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvidesAnimalDataSourceFactory implements Factory<AnimalDataSource> {
  private final DatabaseModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public DatabaseModule_ProvidesAnimalDataSourceFactory(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public AnimalDataSource get() {
    // The client is resolved first, then the context. No result is kept, so each call reaches the
    // module again.
    return providesAnimalDataSource(module, apolloClientProvider.get(), processContextProvider.get());
  }

  public static DatabaseModule_ProvidesAnimalDataSourceFactory create(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DatabaseModule_ProvidesAnimalDataSourceFactory(module, apolloClientProvider, processContextProvider);
  }

  public static AnimalDataSource providesAnimalDataSource(DatabaseModule instance,
      ApolloClient apolloClient, CoroutineContext processContext) {
    // A null data source from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAnimalDataSource(apolloClient, processContext));
  }
}

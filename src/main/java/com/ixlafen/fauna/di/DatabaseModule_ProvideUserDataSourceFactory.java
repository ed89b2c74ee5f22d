/*
 * Supplies a UserDataSource by passing an ApolloClient and a CoroutineContext from their providers
 * to DatabaseModule.provideUserDataSource. Unlike the account data source factory, it takes no
 * User directly, so user-specific state can reach it only through the client. The static method
 * repeats the module call for callers that already hold both values.
 */
package com.ixlafen.fauna.di;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.userCode.UserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvideUserDataSourceFactory implements Factory<UserDataSource> {
  private final DatabaseModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public DatabaseModule_ProvideUserDataSourceFactory(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public UserDataSource get() {
    // The client is obtained before the context, and a fresh module call is made on each
    // invocation.
    return provideUserDataSource(module, apolloClientProvider.get(), processContextProvider.get());
  }

  public static DatabaseModule_ProvideUserDataSourceFactory create(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DatabaseModule_ProvideUserDataSourceFactory(module, apolloClientProvider, processContextProvider);
  }

  public static UserDataSource provideUserDataSource(DatabaseModule instance,
      ApolloClient apolloClient, CoroutineContext processContext) {
    // A null from the module raises a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataSource(apolloClient, processContext));
  }
}

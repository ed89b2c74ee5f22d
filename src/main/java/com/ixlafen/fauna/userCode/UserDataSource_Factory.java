/*
 * Builds UserDataSource objects for Dagger from an ApolloClient provider and a CoroutineContext
 * provider. The providers are stored when the factory is made and are read only when get() runs.
 * Each get() call therefore asks both providers again and passes their values to newInstance,
 * which calls the UserDataSource constructor directly.
 */
package com.ixlafen.fauna.userCode;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class UserDataSource_Factory implements Factory<UserDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public UserDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public UserDataSource get() {
    return newInstance(apolloClientProvider.get(), processContextProvider.get());
  }

  public static UserDataSource_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new UserDataSource_Factory(apolloClientProvider, processContextProvider);
  }

  /**
   * newInstance bypasses the providers, so code that already holds a client and a context can
   * build the data source in one call; the arguments keep the constructor's order.
   */
  public static UserDataSource newInstance(ApolloClient apolloClient,
      CoroutineContext processContext) {
    return new UserDataSource(apolloClient, processContext);
  }
}

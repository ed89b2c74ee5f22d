/*
 * Creates an AppointmentsDataSource from an Apollo GraphQL client and a coroutine context, both
 * obtained from Dagger providers. create wraps the providers. get() resolves both of them and
 * calls newInstance, which invokes the data source's constructor.
 */
package com.ixlafen.fauna.appointments;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AppointmentsDataSource_Factory implements Factory<AppointmentsDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * The context passed in becomes the data source's process context. Which dispatcher or context
   * it actually is comes from whatever binding supplies CoroutineContext.
   */
  private final Provider<CoroutineContext> processContextProvider;

  public AppointmentsDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public AppointmentsDataSource get() {
    // Both providers are asked again on each get(), and a new data source is built from their
    // results every time.
    return newInstance(apolloClientProvider.get(), processContextProvider.get());
  }

  public static AppointmentsDataSource_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new AppointmentsDataSource_Factory(apolloClientProvider, processContextProvider);
  }

  public static AppointmentsDataSource newInstance(ApolloClient apolloClient,
      CoroutineContext processContext) {
    return new AppointmentsDataSource(apolloClient, processContext);
  }
}

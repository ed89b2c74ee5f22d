/*
 * Supplies an AppointmentsDataSource by passing an ApolloClient and a CoroutineContext from their
 * providers to DatabaseModule.providesAppointmentsDataSource. The appointments repository factory
 * consumes the result. Every get() resolves both providers and calls the module. The static create
 * method and the constructor are interchangeable ways to build the factory.
 */
package com.ixlafen.fauna.di;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.appointments.AppointmentsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvidesAppointmentsDataSourceFactory implements Factory<AppointmentsDataSource> {
  private final DatabaseModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public DatabaseModule_ProvidesAppointmentsDataSourceFactory(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public AppointmentsDataSource get() {
    // Arguments are evaluated left to right, so the client and its own dependencies are built
    // before the context is requested.
    return providesAppointmentsDataSource(module, apolloClientProvider.get(), processContextProvider.get());
  }

  public static DatabaseModule_ProvidesAppointmentsDataSourceFactory create(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DatabaseModule_ProvidesAppointmentsDataSourceFactory(module, apolloClientProvider, processContextProvider);
  }

  public static AppointmentsDataSource providesAppointmentsDataSource(DatabaseModule instance,
      ApolloClient apolloClient, CoroutineContext processContext) {
    // Stops a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppointmentsDataSource(apolloClient, processContext));
  }
}

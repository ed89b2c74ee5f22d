/*
 * Produces the ApolloClient that several data source factories in this package consume.
 * DatabaseModule.provideDatabase builds it from a User. That User is fetched from its provider on
 * every get(), so each client is built for whatever user the graph supplies at that moment.
 */
package com.ixlafen.fauna.di;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.util.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<ApolloClient> {
  private final DatabaseModule module;

  private final Provider<User> userProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<User> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public ApolloClient get() {
    return provideDatabase(module, userProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<User> userProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, userProvider);
  }

  public static ApolloClient provideDatabase(DatabaseModule instance, User user) {
    // Throws a NullPointerException if the module yields no client.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(user));
  }
}

/*
 * Builds an AccountDataSource for Dagger by taking an ApolloClient and a User from their providers
 * and passing both to DatabaseModule.provideAccountDataSource. The module is fixed when the
 * factory is constructed. The two providers are asked only when get() runs. It is the only data
 * source factory here that receives the User directly rather than a CoroutineContext.
 */
package com.ixlafen.fauna.di;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.createAccount.AccountDataSource;
import com.ixlafen.fauna.util.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAccountDataSourceFactory implements Factory<AccountDataSource> {
  private final DatabaseModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<User> userProvider;

  public DatabaseModule_ProvideAccountDataSourceFactory(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider, Provider<User> userProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.userProvider = userProvider;
  }

  @Override
  public AccountDataSource get() {
    // The client is resolved first, then the user. No instance is stored, so every call asks the
    // module again.
    return provideAccountDataSource(module, apolloClientProvider.get(), userProvider.get());
  }

  public static DatabaseModule_ProvideAccountDataSourceFactory create(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider, Provider<User> userProvider) {
    return new DatabaseModule_ProvideAccountDataSourceFactory(module, apolloClientProvider, userProvider);
  }

  public static AccountDataSource provideAccountDataSource(DatabaseModule instance,
      ApolloClient apolloClient, User user) {
    // If the module method returns null, this throws a NullPointerException instead of letting
    // null reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDataSource(apolloClient, user));
  }
}

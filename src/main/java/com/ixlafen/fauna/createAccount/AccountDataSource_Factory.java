/*
 * Builds AccountDataSource objects from an ApolloClient provider and a User provider. get requests
 * one value from each provider on every call, in constructor-argument order, and hands them to
 * newInstance, which runs the constructor. create wraps the two providers in a new factory, so
 * whether data sources share a User depends on that provider's scope.
 */
package com.ixlafen.fauna.createAccount;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.util.User;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDataSource_Factory implements Factory<AccountDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<User> userProvider;

  public AccountDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<User> userProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.userProvider = userProvider;
  }

  @Override
  public AccountDataSource get() {
    return newInstance(apolloClientProvider.get(), userProvider.get());
  }

  public static AccountDataSource_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<User> userProvider) {
    return new AccountDataSource_Factory(apolloClientProvider, userProvider);
  }

  public static AccountDataSource newInstance(ApolloClient apolloClient, User user) {
    return new AccountDataSource(apolloClient, user);
  }
}

/*
 * Builds UserRepository objects for Dagger by reading a UserDataSource and a User from their
 * providers on each get() call and passing them to newInstance. Whether the repository gets shared
 * or fresh dependencies depends on how those providers are bound.
 */
package com.ixlafen.fauna.userCode;

import com.ixlafen.fauna.util.User;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserDataSource> userDataProvider;

  private final Provider<User> userUtilProvider;

  public UserRepository_Factory(Provider<UserDataSource> userDataProvider,
      Provider<User> userUtilProvider) {
    this.userDataProvider = userDataProvider;
    this.userUtilProvider = userUtilProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(userDataProvider.get(), userUtilProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserDataSource> userDataProvider,
      Provider<User> userUtilProvider) {
    return new UserRepository_Factory(userDataProvider, userUtilProvider);
  }

  /**
   * Takes the same two values as the constructor, in the same order, without going through
   * providers.
   */
  public static UserRepository newInstance(UserDataSource userData, User userUtil) {
    return new UserRepository(userData, userUtil);
  }
}

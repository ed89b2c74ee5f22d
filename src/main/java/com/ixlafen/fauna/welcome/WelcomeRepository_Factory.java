/*
 * Builds WelcomeRepository objects for Dagger, reading a User from its provider on every get()
 * call and passing it to newInstance. create wraps a provider in a new factory, and newInstance
 * builds the repository from a User already in hand.
 */
package com.ixlafen.fauna.welcome;

import com.ixlafen.fauna.util.User;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeRepository_Factory implements Factory<WelcomeRepository> {
  private final Provider<User> userUtilProvider;

  public WelcomeRepository_Factory(Provider<User> userUtilProvider) {
    this.userUtilProvider = userUtilProvider;
  }

  @Override
  public WelcomeRepository get() {
    return newInstance(userUtilProvider.get());
  }

  public static WelcomeRepository_Factory create(Provider<User> userUtilProvider) {
    return new WelcomeRepository_Factory(userUtilProvider);
  }

  public static WelcomeRepository newInstance(User userUtil) {
    return new WelcomeRepository(userUtil);
  }
}

/*
 * Builds User objects for Dagger by reading an Android Context from its provider on each get()
 * call and passing it to newInstance, which calls the User constructor. Which Context arrives
 * depends on how the provider is bound.
 */
package com.ixlafen.fauna.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class User_Factory implements Factory<User> {
  private final Provider<Context> contextProvider;

  public User_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public User get() {
    return newInstance(contextProvider.get());
  }

  public static User_Factory create(Provider<Context> contextProvider) {
    return new User_Factory(contextProvider);
  }

  public static User newInstance(Context context) {
    return new User(context);
  }
}

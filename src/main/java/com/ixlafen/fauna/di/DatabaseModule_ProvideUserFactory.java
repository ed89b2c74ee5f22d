/*
 * Supplies the User from the application Context through DatabaseModule.provideUser. The database
 * factory and the account data source factory take this User as their input.
 */
package com.ixlafen.fauna.di;

import android.content.Context;

import com.ixlafen.fauna.util.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserFactory implements Factory<User> {
  private final DatabaseModule module;

  /**
   * Asked on every get(); the Context it returns goes straight to the module.
   */
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideUserFactory(DatabaseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public User get() {
    return provideUser(module, appContextProvider.get());
  }

  public static DatabaseModule_ProvideUserFactory create(DatabaseModule module,
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideUserFactory(module, appContextProvider);
  }

  public static User provideUser(DatabaseModule instance, Context appContext) {
    // Throws a NullPointerException if no User comes back.
    return Preconditions.checkNotNullFromProvides(instance.provideUser(appContext));
  }
}

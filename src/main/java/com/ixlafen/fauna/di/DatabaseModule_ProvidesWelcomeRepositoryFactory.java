/*
 * Creates a WelcomeRepository from a single User, which is resolved from its provider on each
 * get() and passed to DatabaseModule.providesWelcomeRepository. A null result is rejected with an
 * exception.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.util.User;
import com.ixlafen.fauna.welcome.WelcomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesWelcomeRepositoryFactory implements Factory<WelcomeRepository> {
  private final DatabaseModule module;

  private final Provider<User> userProvider;

  public DatabaseModule_ProvidesWelcomeRepositoryFactory(DatabaseModule module,
      Provider<User> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public WelcomeRepository get() {
    // No instance is cached here: each call asks the provider for a User and calls the module
    // method again.
    return providesWelcomeRepository(module, userProvider.get());
  }

  public static DatabaseModule_ProvidesWelcomeRepositoryFactory create(DatabaseModule module,
      Provider<User> userProvider) {
    return new DatabaseModule_ProvidesWelcomeRepositoryFactory(module, userProvider);
  }

  public static WelcomeRepository providesWelcomeRepository(DatabaseModule module, User user) {
    return Preconditions.checkNotNullFromProvides(module.providesWelcomeRepository(user));
  }
}

/*
 * Creates a UserRepository from a UserDataSource and a User, each taken from its own provider when
 * get() runs. Both are then forwarded to DatabaseModule.providesUserRepository. Construction only
 * stores the providers.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.userCode.UserDataSource;
import com.ixlafen.fauna.userCode.UserRepository;
import com.ixlafen.fauna.util.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  private final DatabaseModule module;

  private final Provider<UserDataSource> userDataSourceProvider;

  /**
   * The User is fetched on each get() call, so the repository receives whatever instance this
   * provider yields at that moment.
   */
  private final Provider<User> userProvider;

  public DatabaseModule_ProvidesUserRepositoryFactory(DatabaseModule module,
      Provider<UserDataSource> userDataSourceProvider, Provider<User> userProvider) {
    this.module = module;
    this.userDataSourceProvider = userDataSourceProvider;
    this.userProvider = userProvider;
  }

  @Override
  public UserRepository get() {
    return providesUserRepository(module, userDataSourceProvider.get(), userProvider.get());
  }

  public static DatabaseModule_ProvidesUserRepositoryFactory create(DatabaseModule module,
      Provider<UserDataSource> userDataSourceProvider, Provider<User> userProvider) {
    return new DatabaseModule_ProvidesUserRepositoryFactory(module, userDataSourceProvider, userProvider);
  }

  public static UserRepository providesUserRepository(DatabaseModule module,
      UserDataSource userDataSource, User user) {
    // Passes the arguments in the module's order, data source first and then user, and rejects a
    // null result with an exception.
    return Preconditions.checkNotNullFromProvides(module.providesUserRepository(userDataSource, user));
  }
}

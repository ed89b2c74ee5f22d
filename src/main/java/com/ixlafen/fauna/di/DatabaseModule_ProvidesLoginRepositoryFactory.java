/*
 * Supplies a LoginRepository by resolving an AccountDataSource from its provider and handing it to
 * DatabaseModule.providesLoginRepository. The constructor and create only store the two
 * references, and nothing is resolved until get() runs.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.createAccount.AccountDataSource;
import com.ixlafen.fauna.login.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesLoginRepositoryFactory implements Factory<LoginRepository> {
  private final DatabaseModule module;

  private final Provider<AccountDataSource> accountDataSourceProvider;

  public DatabaseModule_ProvidesLoginRepositoryFactory(DatabaseModule module,
      Provider<AccountDataSource> accountDataSourceProvider) {
    this.module = module;
    this.accountDataSourceProvider = accountDataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // Each call resolves the data source again and calls the module method again, and no result is
    // cached here.
    return providesLoginRepository(module, accountDataSourceProvider.get());
  }

  public static DatabaseModule_ProvidesLoginRepositoryFactory create(DatabaseModule module,
      Provider<AccountDataSource> accountDataSourceProvider) {
    return new DatabaseModule_ProvidesLoginRepositoryFactory(module, accountDataSourceProvider);
  }

  public static LoginRepository providesLoginRepository(DatabaseModule module,
      AccountDataSource accountDataSource) {
    // Throws when the module method returns null, so callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(module.providesLoginRepository(accountDataSource));
  }
}

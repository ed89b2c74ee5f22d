/*
 * Produces LoginRepository objects for Dagger by combining an AccountDataSource with a
 * CoroutineContext, each taken from its own provider when get runs; create stores the providers
 * and newInstance calls the constructor.
 */
package com.ixlafen.fauna.login;

import com.ixlafen.fauna.createAccount.AccountDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  /**
   * Supplies the coroutine context handed to the repository constructor as its second argument.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  public LoginRepository_Factory(Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public LoginRepository get() {
    // Each call builds a new repository from freshly resolved dependencies; this class caches
    // nothing, so any sharing must come from how the factory is bound.
    return newInstance(accountDataSourceProvider.get(), coroutineContextProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new LoginRepository_Factory(accountDataSourceProvider, coroutineContextProvider);
  }

  public static LoginRepository newInstance(AccountDataSource accountDataSource,
      CoroutineContext coroutineContext) {
    return new LoginRepository(accountDataSource, coroutineContext);
  }
}

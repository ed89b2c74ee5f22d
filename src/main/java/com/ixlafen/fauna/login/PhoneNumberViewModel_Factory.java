/*
 * Builds PhoneNumberViewModel instances for Dagger, taking a LoginRepository from the stored
 * provider on each get and passing it to newInstance.
 */
package com.ixlafen.fauna.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberViewModel_Factory implements Factory<PhoneNumberViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public PhoneNumberViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public PhoneNumberViewModel get() {
    // A new view model results from every call; the repository comes from the provider at that
    // moment.
    return newInstance(loginRepositoryProvider.get());
  }

  public static PhoneNumberViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new PhoneNumberViewModel_Factory(loginRepositoryProvider);
  }

  public static PhoneNumberViewModel newInstance(LoginRepository loginRepository) {
    return new PhoneNumberViewModel(loginRepository);
  }
}

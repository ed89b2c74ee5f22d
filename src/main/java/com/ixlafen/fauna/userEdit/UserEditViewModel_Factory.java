/*
 * Builds UserEditViewModel objects for Dagger, reading a UserRepository from its provider each
 * time get() is called and passing it to newInstance. create wraps a given provider in a new
 * factory, while newInstance builds a view model from a repository already in hand.
 */
package com.ixlafen.fauna.userEdit;

import com.ixlafen.fauna.userCode.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEditViewModel_Factory implements Factory<UserEditViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserEditViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserEditViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UserEditViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserEditViewModel_Factory(userRepositoryProvider);
  }

  public static UserEditViewModel newInstance(UserRepository userRepository) {
    return new UserEditViewModel(userRepository);
  }
}

/*
 * Supplies UserViewModel objects by resolving a UserRepository from its provider and passing it to
 * ViewModelModule.providesUserViewModel. create builds the factory from the module and provider,
 * get resolves the repository on each call, and the static providesUserViewModel calls the module
 * and rejects a null result.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.userCode.UserRepository;
import com.ixlafen.fauna.userCode.UserViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidesUserViewModelFactory implements Factory<UserViewModel> {
  private final ViewModelModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public ViewModelModule_ProvidesUserViewModelFactory(ViewModelModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // Each get asks the provider for a repository and calls the module again; nothing is cached.
    return providesUserViewModel(module, userRepositoryProvider.get());
  }

  public static ViewModelModule_ProvidesUserViewModelFactory create(ViewModelModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new ViewModelModule_ProvidesUserViewModelFactory(module, userRepositoryProvider);
  }

  public static UserViewModel providesUserViewModel(ViewModelModule instance,
      UserRepository userRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserViewModel(userRepository));
  }
}

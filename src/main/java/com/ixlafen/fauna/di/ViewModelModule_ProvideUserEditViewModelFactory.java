/*
 * Provides UserEditViewModel instances by passing a UserRepository into
 * ViewModelModule.provideUserEditViewModel and checking the result for null.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.userCode.UserRepository;
import com.ixlafen.fauna.userEdit.UserEditViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideUserEditViewModelFactory implements Factory<UserEditViewModel> {
  private final ViewModelModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public ViewModelModule_ProvideUserEditViewModelFactory(ViewModelModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserEditViewModel get() {
    // The UserRepository is looked up per call, so between calls the factory holds only the
    // provider and the module.
    return provideUserEditViewModel(module, userRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideUserEditViewModelFactory create(ViewModelModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new ViewModelModule_ProvideUserEditViewModelFactory(module, userRepositoryProvider);
  }

  public static UserEditViewModel provideUserEditViewModel(ViewModelModule instance,
      UserRepository userRepository) {
    // checkNotNullFromProvides throws if the module method yields null, stopping that value before
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideUserEditViewModel(userRepository));
  }
}

/*
 * Creates a PhoneNumberViewModel from a LoginRepository through
 * ViewModelModule.providePhoneNumberViewModel. The repository is obtained from its provider when
 * get() runs, and a null result is rejected.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.login.LoginRepository;
import com.ixlafen.fauna.login.PhoneNumberViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidePhoneNumberViewModelFactory implements Factory<PhoneNumberViewModel> {
  private final ViewModelModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ViewModelModule_ProvidePhoneNumberViewModelFactory(ViewModelModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public PhoneNumberViewModel get() {
    // get() pulls a LoginRepository on each call and routes through the static helper, so injected
    // and direct uses share one path.
    return providePhoneNumberViewModel(module, loginRepositoryProvider.get());
  }

  public static ViewModelModule_ProvidePhoneNumberViewModelFactory create(ViewModelModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ViewModelModule_ProvidePhoneNumberViewModelFactory(module, loginRepositoryProvider);
  }

  public static PhoneNumberViewModel providePhoneNumberViewModel(ViewModelModule instance,
      LoginRepository loginRepository) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberViewModel(loginRepository));
  }
}

/*
 * Creates AccessCodeViewModel instances for Dagger from two providers, one for the
 * SavedStateHandle and one for the LoginRepository; get resolves both and hands them to
 * newInstance, while create only stores the providers.
 */
package com.ixlafen.fauna.login;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessCodeViewModel_Factory implements Factory<AccessCodeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public AccessCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public AccessCodeViewModel get() {
    // Java evaluates the arguments left to right, so the saved state is fetched before the
    // repository; each call uses whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), loginRepositoryProvider.get());
  }

  public static AccessCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new AccessCodeViewModel_Factory(savedStateHandleProvider, loginRepositoryProvider);
  }

  /**
   * Static, so callers can build the view model directly from ready values without holding a
   * factory object; argument order matches the constructor.
   */
  public static AccessCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      LoginRepository loginRepository) {
    return new AccessCodeViewModel(savedStateHandle, loginRepository);
  }
}

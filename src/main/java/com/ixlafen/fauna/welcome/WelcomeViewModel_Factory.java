/*
 * Builds WelcomeViewModel objects for Dagger by reading a WelcomeRepository from its provider each
 * time get() runs and handing it to newInstance, which calls the constructor. Each get() yields a
 * new view model; whether the repository is shared depends on its binding.
 */
package com.ixlafen.fauna.welcome;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<WelcomeRepository> welcomeRepositoryProvider;

  public WelcomeViewModel_Factory(Provider<WelcomeRepository> welcomeRepositoryProvider) {
    this.welcomeRepositoryProvider = welcomeRepositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    return newInstance(welcomeRepositoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<WelcomeRepository> welcomeRepositoryProvider) {
    return new WelcomeViewModel_Factory(welcomeRepositoryProvider);
  }

  public static WelcomeViewModel newInstance(WelcomeRepository welcomeRepository) {
    return new WelcomeViewModel(welcomeRepository);
  }
}

/*
 * Turns a WelcomeRepository into a WelcomeViewModel through
 * ViewModelModule.provideWelcomeViewModel. Between calls the factory keeps only the module and the
 * repository provider.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.welcome.WelcomeRepository;
import com.ixlafen.fauna.welcome.WelcomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideWelcomeViewModelFactory implements Factory<WelcomeViewModel> {
  private final ViewModelModule module;

  private final Provider<WelcomeRepository> welcomeRepositoryProvider;

  public ViewModelModule_ProvideWelcomeViewModelFactory(ViewModelModule module,
      Provider<WelcomeRepository> welcomeRepositoryProvider) {
    this.module = module;
    this.welcomeRepositoryProvider = welcomeRepositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Each get() asks the provider for a WelcomeRepository before calling the module, then returns
    // the checked result.
    return provideWelcomeViewModel(module, welcomeRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideWelcomeViewModelFactory create(ViewModelModule module,
      Provider<WelcomeRepository> welcomeRepositoryProvider) {
    // The static entry for wiring code, which just calls the constructor.
    return new ViewModelModule_ProvideWelcomeViewModelFactory(module, welcomeRepositoryProvider);
  }

  public static WelcomeViewModel provideWelcomeViewModel(ViewModelModule instance,
      WelcomeRepository welcomeRepository) {
    // Throws a NullPointerException if provideWelcomeViewModel returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomeViewModel(welcomeRepository));
  }
}

/*
 * Supplies MainViewModel objects by calling ViewModelModule.providesMainViewModel, which takes no
 * dependencies. create wraps the module, and get delegates to the static providesMainViewModel,
 * which rejects a null result.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvidesMainViewModelFactory implements Factory<MainViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvidesMainViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public MainViewModel get() {
    // The module is called again on every get; this class keeps no instance of its own.
    return providesMainViewModel(module);
  }

  public static ViewModelModule_ProvidesMainViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvidesMainViewModelFactory(module);
  }

  public static MainViewModel providesMainViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainViewModel());
  }
}

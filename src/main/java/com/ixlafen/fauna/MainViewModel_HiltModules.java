/*
 * Registers MainViewModel with Hilt's view model factory in two parts. BindsModule puts the
 * instance into a map under its class-name key, and KeyModule adds the same name to the key set
 * that tells Hilt which view models it supplies.
 */
package com.ixlafen.fauna;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The key string in BindsModule and the string in KeyModule must both stay equal to
 * MainViewModel's full class name.
 */
public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.MainViewModel";
    }
  }
}

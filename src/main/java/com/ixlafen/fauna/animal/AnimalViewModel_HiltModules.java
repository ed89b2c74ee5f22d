/*
 * Registers AnimalViewModel with Hilt's view model factory in two parts. BindsModule puts the
 * instance into a map under its class-name key, and KeyModule adds the same name to the key set
 * that tells Hilt which view models it supplies.
 */
package com.ixlafen.fauna.animal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The key string in BindsModule and the string in KeyModule must both stay equal to
 * AnimalViewModel's full class name.
 */
public final class AnimalViewModel_HiltModules {
  /**
   * Private, since the class only groups the two modules.
   */
  private AnimalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.animal.AnimalViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AnimalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.animal.AnimalViewModel";
    }
  }
}

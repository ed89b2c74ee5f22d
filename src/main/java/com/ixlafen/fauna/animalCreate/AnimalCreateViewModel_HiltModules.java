/*
 * Registers AnimalCreateViewModel with Hilt's view-model lookup. BindsModule puts the instance
 * into a map keyed by its fully qualified class name, and KeyModule adds that same name to the key
 * set, so the two strings must match exactly.
 */
package com.ixlafen.fauna.animalCreate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnimalCreateViewModel_HiltModules {
  private AnimalCreateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.animalCreate.AnimalCreateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AnimalCreateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds above, package path included.
      return "com.ixlafen.fauna.animalCreate.AnimalCreateViewModel";
    }
  }
}

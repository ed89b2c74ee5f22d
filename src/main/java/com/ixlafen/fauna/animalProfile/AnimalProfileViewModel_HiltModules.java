/*
 * Registers AnimalProfileViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into a map under its fully qualified class name. KeyModule adds
 * that same name to a separate key set.
 */
package com.ixlafen.fauna.animalProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnimalProfileViewModel_HiltModules {
  /**
   * The outer class only holds the two nested modules and is never instantiated.
   */
  private AnimalProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.animalProfile.AnimalProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AnimalProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.animalProfile.AnimalProfileViewModel";
    }
  }
}

/*
 * Registers AnimalEditViewModel with Hilt's view-model lookup. BindsModule maps the instance under
 * its fully qualified class name, and KeyModule adds that same name to the key set, so both
 * strings must stay identical.
 */
package com.ixlafen.fauna.animalEdit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnimalEditViewModel_HiltModules {
  private AnimalEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.animalEdit.AnimalEditViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AnimalEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds above character for character.
      return "com.ixlafen.fauna.animalEdit.AnimalEditViewModel";
    }
  }
}

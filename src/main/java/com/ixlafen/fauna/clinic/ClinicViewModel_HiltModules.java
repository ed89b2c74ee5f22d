/*
 * Registers ClinicViewModel with Hilt's view-model lookup in two parts: KeyModule adds the class
 * name to the key set, and BindsModule binds ClinicViewModel as a ViewModel into the map under
 * that same name.
 */
package com.ixlafen.fauna.clinic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClinicViewModel_HiltModules {
  private ClinicViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey below exactly, or the key-set entry has no matching
      // map binding.
      return "com.ixlafen.fauna.clinic.ClinicViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.clinic.ClinicViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ClinicViewModel vm);
  }
}

/*
 * Registers HouseholdViewModel with Hilt through two Dagger modules. KeyModule adds its class name
 * to a key set, and BindsModule binds the view model into a ViewModel map under that same name.
 */
package com.ixlafen.fauna.household;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HouseholdViewModel_HiltModules {
  private HouseholdViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.household.HouseholdViewModel";
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This string key repeats the one KeyModule returns, so one name identifies the view model in
     * both the set and the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.household.HouseholdViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HouseholdViewModel vm);

    private BindsModule() {
    }
  }
}

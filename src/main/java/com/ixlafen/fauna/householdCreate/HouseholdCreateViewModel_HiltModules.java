/*
 * Registers HouseholdCreateViewModel with Hilt through two Dagger modules. KeyModule contributes
 * its class name to a key set, and BindsModule puts the view model into a ViewModel map under that
 * name.
 */
package com.ixlafen.fauna.householdCreate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HouseholdCreateViewModel_HiltModules {
  private HouseholdCreateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.householdCreate.HouseholdCreateViewModel";
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This abstract method needs no body: Dagger routes the map entry to the
     * HouseholdCreateViewModel binding, keyed by the same string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.householdCreate.HouseholdCreateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HouseholdCreateViewModel vm);

    private BindsModule() {
    }
  }
}

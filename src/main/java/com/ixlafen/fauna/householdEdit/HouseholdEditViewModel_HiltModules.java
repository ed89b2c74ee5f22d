/*
 * Registers HouseholdEditViewModel with Hilt using two Dagger modules. KeyModule adds the class
 * name to a key set, and BindsModule binds the view model into a ViewModel map under the same
 * name.
 */
package com.ixlafen.fauna.householdEdit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HouseholdEditViewModel_HiltModules {
  private HouseholdEditViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The returned string matches the StringKey on the binding below character for character, so
      // both modules refer to the same entry.
      return "com.ixlafen.fauna.householdEdit.HouseholdEditViewModel";
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.householdEdit.HouseholdEditViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HouseholdEditViewModel vm);

    private BindsModule() {
    }
  }
}

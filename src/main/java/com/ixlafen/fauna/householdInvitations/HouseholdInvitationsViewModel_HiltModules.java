/*
 * Registers HouseholdInvitationsViewModel with Hilt through two Dagger modules. KeyModule
 * contributes the class name to a key set, and BindsModule places the view model in a ViewModel
 * map under that name.
 */
package com.ixlafen.fauna.householdInvitations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HouseholdInvitationsViewModel_HiltModules {
  /**
   * The private constructor keeps this class a plain container for its two nested modules, so it
   * is never instantiated.
   */
  private HouseholdInvitationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.householdInvitations.HouseholdInvitationsViewModel";
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.householdInvitations.HouseholdInvitationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HouseholdInvitationsViewModel vm);

    private BindsModule() {
    }
  }
}

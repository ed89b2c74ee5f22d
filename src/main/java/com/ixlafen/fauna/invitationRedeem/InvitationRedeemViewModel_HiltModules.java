/*
 * Registers InvitationRedeemViewModel with Hilt's view model lookup through two Dagger modules:
 * BindsModule puts the class into a map keyed by its fully qualified name, and KeyModule adds that
 * same name to a key set.
 */
package com.ixlafen.fauna.invitationRedeem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InvitationRedeemViewModel_HiltModules {
  private InvitationRedeemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string KeyModule.provide returns; both use the class's fully
     * qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.invitationRedeem.InvitationRedeemViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InvitationRedeemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to the key set; a typo here would desync it from the map key above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.invitationRedeem.InvitationRedeemViewModel";
    }
  }
}

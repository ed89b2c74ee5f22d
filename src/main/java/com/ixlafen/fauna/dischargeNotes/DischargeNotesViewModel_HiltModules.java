/*
 * Registers DischargeNotesViewModel with Hilt's view model lookup through two Dagger modules that
 * share one string key: BindsModule puts the view model into a map under its fully qualified class
 * name, and KeyModule adds the same name to a key set.
 */
package com.ixlafen.fauna.dischargeNotes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DischargeNotesViewModel_HiltModules {
  private DischargeNotesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.dischargeNotes.DischargeNotesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DischargeNotesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the map key above; changing one without the other splits the entry.
      return "com.ixlafen.fauna.dischargeNotes.DischargeNotesViewModel";
    }
  }
}

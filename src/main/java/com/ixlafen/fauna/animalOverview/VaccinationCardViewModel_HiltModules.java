/*
 * Registers VaccinationCardViewModel with Hilt's view-model lookup. BindsModule puts the instance
 * into the map under its fully qualified class name, and KeyModule contributes that same name to
 * the key set, so the two must agree.
 */
package com.ixlafen.fauna.animalOverview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VaccinationCardViewModel_HiltModules {
  private VaccinationCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.animalOverview.VaccinationCardViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VaccinationCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds, including the package path.
      return "com.ixlafen.fauna.animalOverview.VaccinationCardViewModel";
    }
  }
}

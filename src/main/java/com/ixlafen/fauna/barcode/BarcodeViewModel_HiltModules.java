/*
 * Makes BarcodeViewModel available to Hilt's view model lookup. The class name is used as the map
 * key in BindsModule and is also added to the key set by KeyModule.
 */
package com.ixlafen.fauna.barcode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BarcodeViewModel_HiltModules {
  /**
   * The class exists only to hold the nested modules.
   */
  private BarcodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.barcode.BarcodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BarcodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.barcode.BarcodeViewModel";
    }
  }
}

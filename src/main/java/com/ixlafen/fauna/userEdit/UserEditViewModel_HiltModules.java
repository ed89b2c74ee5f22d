/*
 * Registers UserEditViewModel with Hilt's view model lookup. KeyModule contributes the class name
 * to the key set, and BindsModule binds the view model into a map under that same string key.
 * Changing one string without the other breaks the match between the key and the map entry.
 */
package com.ixlafen.fauna.userEdit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserEditViewModel_HiltModules {
  /**
   * The private constructor keeps this class a plain holder for the two nested modules.
   */
  private UserEditViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.userEdit.UserEditViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.userEdit.UserEditViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserEditViewModel vm);
  }
}

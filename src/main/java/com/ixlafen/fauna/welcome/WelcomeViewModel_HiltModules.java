/*
 * Registers WelcomeViewModel with Hilt's view model lookup through two Dagger modules. KeyModule
 * adds the class name to the key set, and BindsModule maps that same name to the view model. Both
 * strings must match exactly for the key to find its map entry.
 */
package com.ixlafen.fauna.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.welcome.WelcomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger reads the annotations to expose WelcomeViewModel as a ViewModel under
     * the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.welcome.WelcomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WelcomeViewModel vm);
  }
}

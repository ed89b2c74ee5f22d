/*
 * Registers PhoneNumberViewModel with Hilt's view model lookup: BindsModule maps the class under
 * its fully qualified name, and KeyModule adds that name to the key set.
 */
package com.ixlafen.fauna.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhoneNumberViewModel_HiltModules {
  private PhoneNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.login.PhoneNumberViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the key-set entry matching the map binding above; both strings change together.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.login.PhoneNumberViewModel";
    }
  }
}

/*
 * Exposes KeyModule's HouseholdEditViewModel key as a Dagger Factory of String. Since it holds no
 * state, create always returns one shared instance.
 */
package com.ixlafen.fauna.householdEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseholdEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HouseholdEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module returns null, the null check throws here, so the value never enters the key
    // set.
    return Preconditions.checkNotNullFromProvides(HouseholdEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HouseholdEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HouseholdEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

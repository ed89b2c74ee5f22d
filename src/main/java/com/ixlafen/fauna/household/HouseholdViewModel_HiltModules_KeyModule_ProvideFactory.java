/*
 * Exposes the HouseholdViewModel key string from KeyModule as a Dagger Factory. Because the
 * factory holds no state, create always hands out one shared instance.
 */
package com.ixlafen.fauna.household;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseholdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HouseholdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so no null entry can reach the
    // key set.
    return Preconditions.checkNotNullFromProvides(HouseholdViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HouseholdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HouseholdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

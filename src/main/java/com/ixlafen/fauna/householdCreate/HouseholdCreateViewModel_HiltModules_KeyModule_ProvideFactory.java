/*
 * Wraps KeyModule's HouseholdCreateViewModel key string in a stateless Dagger Factory, shared
 * through one lazily created instance.
 */
package com.ixlafen.fauna.householdCreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseholdCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HouseholdCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HouseholdCreateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class is initialized only when create first reads INSTANCE, and class
     * initialization builds the instance exactly once.
     */
    private static final HouseholdCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HouseholdCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

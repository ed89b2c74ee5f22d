/*
 * Exposes KeyModule.provide as a Dagger Factory of String, returning the AccessCodeViewModel key
 * name after a non-null check.
 */
package com.ixlafen.fauna.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccessCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Stateless, so a single instance is shared, created when InstanceHolder is first loaded.
   */
  public static AccessCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws instead of returning null from the provider method.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccessCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccessCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccessCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Presents KeyModule's class-name key as a Factory of String. InstanceHolder creates one instance
 * lazily, and every create call returns it. provide forwards to KeyModule.provide and throws if
 * that result is null.
 */
package com.ixlafen.fauna.clinic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClinicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClinicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClinicViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClinicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClinicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

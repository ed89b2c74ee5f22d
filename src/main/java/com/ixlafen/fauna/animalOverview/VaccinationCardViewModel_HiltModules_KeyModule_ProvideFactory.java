/*
 * Exposes the VaccinationCardViewModel key string to Dagger as a Factory that forwards to
 * KeyModule.provide and throws if the value is null.
 */
package com.ixlafen.fauna.animalOverview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VaccinationCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VaccinationCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VaccinationCardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single shared instance, which the JVM builds on first access from create.
   */
  private static final class InstanceHolder {
    private static final VaccinationCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VaccinationCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

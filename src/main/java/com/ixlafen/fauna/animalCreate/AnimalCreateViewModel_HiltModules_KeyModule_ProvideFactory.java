/*
 * Supplies the AnimalCreateViewModel key string to Dagger as a Factory by forwarding to
 * KeyModule.provide and failing if that returns null.
 */
package com.ixlafen.fauna.animalCreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimalCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnimalCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AnimalCreateViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the single shared instance until create first touches it, and the
   * JVM initializes it once.
   */
  private static final class InstanceHolder {
    private static final AnimalCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimalCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

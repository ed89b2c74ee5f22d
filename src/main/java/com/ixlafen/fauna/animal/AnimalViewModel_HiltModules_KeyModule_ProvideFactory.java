/*
 * Dagger factory for the AnimalViewModel key string. get() and the static provide() both return
 * KeyModule's name, and create() always returns one shared instance.
 */
package com.ixlafen.fauna.animal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnimalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so a missing key fails here instead of becoming
    // a null set element.
    return Preconditions.checkNotNullFromProvides(AnimalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create() first runs, without any locking.
   */
  private static final class InstanceHolder {
    private static final AnimalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the DischargeNotesViewModel key string from KeyModule as a shared, stateless factory.
 * create returns one holder instance, and get and provide both read the key through a null check.
 */
package com.ixlafen.fauna.dischargeNotes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DischargeNotesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DischargeNotesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so every create call returns the same
    // instance, built lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(DischargeNotesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DischargeNotesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DischargeNotesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

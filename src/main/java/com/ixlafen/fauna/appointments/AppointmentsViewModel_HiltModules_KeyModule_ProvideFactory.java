/*
 * A singleton Dagger factory that yields the AppointmentsViewModel key string produced by
 * KeyModule.
 */
package com.ixlafen.fauna.appointments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppointmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from the @Provides method fails here with an exception rather than producing a
    // null set element.
    return Preconditions.checkNotNullFromProvides(AppointmentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily, on the first call to create(), through the JVM's class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final AppointmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

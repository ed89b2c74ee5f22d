/*
 * Supplies the UserEditViewModel key string to Dagger through one shared factory instance. Both
 * get() and the static provide() call KeyModule.provide() and pass the result through
 * checkNotNullFromProvides, which rejects a null return.
 */
package com.ixlafen.fauna.userEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserEditViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created on the first call to create(), and JVM class initialization
   * makes that creation happen only once.
   */
  private static final class InstanceHolder {
    private static final UserEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * A Dagger factory that supplies the AnimalProfileViewModel key string from KeyModule, and it
 * hands out a single shared instance of itself.
 */
package com.ixlafen.fauna.animalProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimalProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnimalProfileViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method ever returns null, instead of
    // letting a null key into the set.
    return Preconditions.checkNotNullFromProvides(AnimalProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This is the holder idiom. INSTANCE is created only when create() first touches this class, and
   * JVM class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AnimalProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimalProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

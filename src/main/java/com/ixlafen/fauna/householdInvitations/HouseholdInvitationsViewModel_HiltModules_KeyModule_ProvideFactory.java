/*
 * Makes KeyModule's HouseholdInvitationsViewModel key available as a Dagger Factory of String,
 * with one shared, lazily built instance.
 */
package com.ixlafen.fauna.householdInvitations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseholdInvitationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HouseholdInvitationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides enforces the provides contract: a null from the module throws here
    // rather than reaching the key set.
    return Preconditions.checkNotNullFromProvides(HouseholdInvitationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HouseholdInvitationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HouseholdInvitationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

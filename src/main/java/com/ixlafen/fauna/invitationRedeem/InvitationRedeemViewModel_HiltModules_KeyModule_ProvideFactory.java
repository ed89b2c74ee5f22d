/*
 * Wraps KeyModule.provide as a Dagger Factory of String; get and the static provide both return
 * the view model's key name after a non-null check.
 */
package com.ixlafen.fauna.invitationRedeem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitationRedeemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so one shared instance is returned, created when InstanceHolder is
   * first loaded.
   */
  public static InvitationRedeemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws rather than let the provider method return null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InvitationRedeemViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InvitationRedeemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvitationRedeemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

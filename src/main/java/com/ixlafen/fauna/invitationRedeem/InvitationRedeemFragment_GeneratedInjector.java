/*
 * Declares the member-injection method a component uses to fill an InvitationRedeemFragment.
 */
package com.ixlafen.fauna.invitationRedeem;

public interface InvitationRedeemFragment_GeneratedInjector {
  void injectInvitationRedeemFragment(InvitationRedeemFragment invitationRedeemFragment);
}

/*
 * Converts the nested membershipInvitation map into a MembershipInvitationInput.
 */
package com.ixlafen.fauna

public data class MutationMembershipInvitationArgs(
    public val membershipInvitation: MembershipInvitationInput,
){
    /**
     * An absent or null value throws NullPointerException, and a non-map value throws
     * ClassCastException.
     */
    public constructor (args: Map<String, Any?>): this(
        membershipInvitation = MembershipInvitationInput(@Suppress("UNCHECKED_CAST")
    (args["membershipInvitation"]!! as Map<String, Any?>))
    )
}

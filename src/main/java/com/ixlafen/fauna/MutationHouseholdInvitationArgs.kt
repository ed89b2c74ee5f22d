/*
 * Converts the nested householdInvitation map into a HouseholdInvitationInput.
 */
package com.ixlafen.fauna

public data class MutationHouseholdInvitationArgs(
    public val householdInvitation: HouseholdInvitationInput,
){
    /**
     * An absent or null value throws NullPointerException, and a non-map value throws
     * ClassCastException.
     */
    public constructor (args: Map<String, Any?>): this(
        householdInvitation = HouseholdInvitationInput(@Suppress("UNCHECKED_CAST") (args["householdInvitation"]!! as
    Map<String, Any?>))
    )
}

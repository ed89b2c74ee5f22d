/*
 * Reads the required membershipId from a raw argument map. An absent or null value throws.
 */
package com.ixlafen.fauna

public data class MutationMembershipRemoveArgs(
    public val membershipId: Any,
){
    public constructor (args: Map<String, Any?>): this(
        membershipId = args["membershipId"]!! 
    )
}

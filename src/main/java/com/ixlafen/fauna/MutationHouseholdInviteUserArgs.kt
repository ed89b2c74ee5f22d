/*
 * Builds optional user-creation arguments from a raw argument map.
 */
package com.ixlafen.fauna

public data class MutationHouseholdInviteUserArgs(
    public val userCreate: UserCreateInput? = null,
){
    public constructor (args: Map<String, Any?>): this(
        userCreate = args["userCreate"]?.let {
            UserCreateInput(it as Map<String, Any?>)
        },
    )
}

/*
 * Bundles a user to create with an optional address and animals, buildable from an untyped
 * argument map.
 */
package com.ixlafen.fauna

import com.ixlafen.fauna.type.AnimalCreate

data class HouseholdInvitationInput(
    val userCreate: UserCreateInput,
    val addressCreate: CreateAddressInput? = null,
    val animalsCreate: Iterable<AnimalCreate>? = null
) {
    /**
     * A missing userCreate entry makes the cast throw; absent address or animals stay null.
     */
    constructor(args: Map<String, Any?>) : this(
        userCreate = UserCreateInput(args["userCreate"] as Map<String, Any>),
        addressCreate = (args["addressCreate"] as Map<String, Any?>?)?.let { CreateAddressInput(it) },
        animalsCreate = (args["animalsCreate"] as List<Map<String, Any?>>?)?.map { AnimalCreate(it) }
    )
}

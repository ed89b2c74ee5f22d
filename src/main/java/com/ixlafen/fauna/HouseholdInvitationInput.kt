package com.ixlafen.fauna

data class HouseholdInvitationInput(
    val userCreate: UserCreateInput,
    val addressCreate: AddressCreateInput? = null,
    val animalsCreate: Iterable<AnimalCreateInput>? = null
) {
    /**
     * A missing or null userCreate throws; an absent addressCreate or animalsCreate stays null
     * rather than empty.
     */
    constructor(args: Map<String, Any?>) : this(
        userCreate = UserCreateInput(args["userCreate"] as Map<String, Any>),
        addressCreate = (args["addressCreate"] as Map<String, Any?>?)?.let { AddressCreateInput(it) },
        animalsCreate = (args["animalsCreate"] as List<Map<String, Any?>>?)?.map { AnimalCreateInput(it) }
    )
}

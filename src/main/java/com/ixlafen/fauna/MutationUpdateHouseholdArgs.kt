/*
 * Reads id, name and a nested address map from an argument map and builds CreateAddressInput from
 * the map; every entry is required.
 */
package com.ixlafen.fauna

data class MutationUpdateHouseholdArgs(
    val id: Any,
    val name: String,
    val address: CreateAddressInput,
){
    constructor(args: Map<String, Any?>) : this(
        id = args["id"] as Any,
        name = args["name"] as String,
        address = CreateAddressInput(args["address"] as Map<String, Any>),
    )
}

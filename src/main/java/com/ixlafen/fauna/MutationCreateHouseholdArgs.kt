package com.ixlafen.fauna

/**
 * Holds the name string and the address map converted into a CreateAddressInput.
 */
data class MutationCreateHouseholdArgs(
  val name: String,
  val address: CreateAddressInput,
) {
  constructor(args: Map<String, Any?>) : this(
    args["name"] as String,
    CreateAddressInput(args["address"] as Map<String, Any>),
  )
}

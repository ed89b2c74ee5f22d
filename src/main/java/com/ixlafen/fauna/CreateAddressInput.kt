/*
 * Holds an address's city, postal code and street, built from parameters or from a map of
 * arguments.
 */
package com.ixlafen.fauna

data class CreateAddressInput(
    val city: String,
    val postalCode: String,
    val street: String,
) {
    @Suppress("UNCHECKED_CAST")
    constructor(args: Map<String, Any?>) : this(
        city = args["city"] as String,
        postalCode = args["postalCode"] as String,
        street = args["street"] as String,
    )
}

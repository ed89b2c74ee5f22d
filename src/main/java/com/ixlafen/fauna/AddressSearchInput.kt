/*
 * Holds the optional street, postal code and city of an address search, built directly or from a
 * loose argument map.
 */
package com.ixlafen.fauna

data class AddressSearchInput (
    val street: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
) {
    /**
     * Every key may be absent, but a non-String value still makes its cast throw.
     */
    constructor(args : Map<String, Any?>) : this(
        street = args["street"] as String?,
        postalCode = args["postalCode"] as String?,
        city = args["city"] as String?
    )
}

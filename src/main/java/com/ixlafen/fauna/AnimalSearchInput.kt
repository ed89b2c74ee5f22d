/*
 * Holds optional animal search criteria, built directly or from an untyped argument map.
 */
package com.ixlafen.fauna

data class AnimalSearchInput(
        val name: String? = null,
        val dateOfBirth: String? = null,
        val identificationNumber: String? = null,
        val insurancePolicyNumber: String? = null
) {
    /**
     * Absent keys become null; a value present but not a String makes the cast throw
     * ClassCastException.
     */
    constructor(args: Map<String, Any?>) : this(
            args["name"] as String?,
            args["dateOfBirth"] as String?,
            args["identificationNumber"] as String?,
            args["insurancePolicyNumber"] as String?
    )

}

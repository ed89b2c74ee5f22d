package com.ixlafen.fauna

data class AnimalCreateInput(
        val type: AnimalType,
        val name: String,
        val dateOfBirth: String? = null,
        val identificationNumber: String? = null,
        val race: String? = null,
        val sterilized: Boolean? = null,
        val color: String? = null,
        val gender: Gender? = null,
        val insurancePolicyNumber: String? = null
        ) {
    /**
     * Map values must already be typed, e.g. type is an AnimalType instance, not its label. A
     * missing or null type or name throws; other absent keys become null.
     */
    constructor(args: Map<String, Any?>) : this(
            args["type"] as AnimalType,
            args["name"] as String,
            args["dateOfBirth"] as String?,
            args["identificationNumber"] as String?,
            args["race"] as String?,
            args["sterilized"] as Boolean?,
            args["color"] as String?,
            args["gender"] as Gender?,
            args["insurancePolicyNumber"] as String?
    )
}

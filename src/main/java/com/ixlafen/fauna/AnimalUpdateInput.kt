package com.ixlafen.fauna

data class AnimalUpdateInput (
        val id: Any,
        val type: AnimalType,
        val name: String? = null,
        val dateOfBirth: String? = null,
        val identificationNumber: String? = null,
        val race: String? = null,
        val sterilized: Boolean? = null,
        val color: String? = null,
        val gender: Gender? = null,
        val insurancePolicyNumber: String? = null
) {
    /**
     * A missing or null id or type throws, so type is required even for updates. Absent optional
     * keys become null rather than keeping existing values.
     */
    constructor(args: Map<String, Any?>) : this(
            args["id"] as Any,
            args["type"] as AnimalType,
            args["name"] as String?,
            args["dateOfBirth"] as String?,
            args["identificationNumber"] as String?,
            args["race"] as String?,
            args["sterilized"] as Boolean?,
            args["color"] as String?,
            args["gender"] as Gender?,
            args["insurancePolicyNumber"] as String?
            )
}

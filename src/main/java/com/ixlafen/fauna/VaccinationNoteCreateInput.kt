/*
 * Holds the inputs for creating a vaccination note, built either directly or from a string-keyed
 * map cast field by field.
 */
package com.ixlafen.fauna

import com.ixlafen.fauna.type.VaccineType

/**
 * From a map, a missing required key makes its cast throw, while an absent batchNumber becomes
 * null.
 */
data class VaccinationNoteCreateInput(
    val animalId: Any,
    val performedAt: String,
    val expiresAt: String,
    val vaccineType: VaccineType,
    val batchNumber: String? = null
) {
    /**
     * Constructs VaccinationNoteCreateInput with entries from [args]
     */
    constructor(args: Map<String, Any?>) : this(
        animalId = args["animalId"] as Any,
        performedAt = args["performedAt"] as String,
        expiresAt = args["expiresAt"] as String,
        vaccineType = args["vaccineType"] as VaccineType,
        batchNumber = args["batchNumber"] as String?
    )
}

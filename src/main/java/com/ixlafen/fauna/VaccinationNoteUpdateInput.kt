/*
 * Carries the values for updating an existing vaccination note, picked out by id, and can be built
 * from a string-keyed map whose values are cast to each field.
 */
package com.ixlafen.fauna

import com.ixlafen.fauna.type.VaccineType

/**
 * A null or absent id throws, since it is cast to non-null Any.
 */
data class VaccinationNoteUpdateInput(
    val id: Any,
    val performedAt: String,
    val expiresAt: String,
    val vaccineType: VaccineType,
    val batchNumber: String? = null
) {
    /**
     * Constructs VaccinationNoteUpdateInput with entries from [args]
     */
    constructor(args: Map<String, Any?>) : this(
        id = args["id"] as Any,
        performedAt = args["performedAt"] as String,
        expiresAt = args["expiresAt"] as String,
        vaccineType = args["vaccineType"] as VaccineType,
        batchNumber = args["batchNumber"] as String?
    )
}

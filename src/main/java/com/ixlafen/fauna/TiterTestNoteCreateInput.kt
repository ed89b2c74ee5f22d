/*
 * Holds one titer test result for a vaccine type, read from a map whose values must already have
 * these exact types.
 */
package com.ixlafen.fauna

import com.ixlafen.fauna.type.VaccineType

data class TiterTestNoteCreateInput (
    val `protected`: Boolean,
    val vaccineType: VaccineType,
) {
    constructor(args: Map<String, Any?>) : this(
        `protected` = args["protected"] as Boolean,
        vaccineType = args["vaccineType"] as VaccineType
    )
}

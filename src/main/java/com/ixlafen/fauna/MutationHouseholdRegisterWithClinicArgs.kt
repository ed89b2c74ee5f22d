/*
 * Reads the required householdId from a raw argument map. An absent or null value throws.
 */
package com.ixlafen.fauna

public data class MutationHouseholdRegisterWithClinicArgs(
    public val householdId: Any,
){
    public constructor (args: Map<String, Any?>): this(
        householdId = args["householdId"]!! 
    )
}

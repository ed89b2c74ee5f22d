/*
 * Reads the required dischargeNoteId from a raw argument map. An absent or null value throws.
 */
package com.ixlafen.fauna

public data class MutationDeleteDischargeNoteArgs(
    public val dischargeNoteId: Any,
){
    public constructor (args: Map<String, Any?>): this(
        dischargeNoteId = args["dischargeNoteId"]!! 
    )
}

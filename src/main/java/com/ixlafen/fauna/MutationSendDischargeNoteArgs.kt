/*
 * Reads a required dischargeNoteId from an argument map and fails on null.
 */
package com.ixlafen.fauna

data class MutationSendDischargeNoteArgs(
    val dischargeNoteId: Any,
){
    constructor(args: Map<String, Any?>) : this(
        dischargeNoteId = args["dischargeNoteId"] as Any,
    )
}

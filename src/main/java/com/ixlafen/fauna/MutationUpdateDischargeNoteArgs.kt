/*
 * Converts an optional nested dischargeNote map into DischargeNoteUpdateInput and leaves the field
 * null when it is absent.
 */
package com.ixlafen.fauna

data class MutationUpdateDischargeNoteArgs(
    val dischargeNote: DischargeNoteUpdateInput? = null,
){
    constructor(args: Map<String, Any?>) : this(
        dischargeNote = args["dischargeNote"]?.let { DischargeNoteUpdateInput(it as Map<String, Any>) },
    )
}

/*
 * Holds a discharge note update and turns each nested item map into a DischargeNoteItemUpdateInput
 * through its map constructor.
 */
package com.ixlafen.fauna

data class DischargeNoteUpdateInput(
    val id: Any,
    val message: String,
    val sentAt: String? = null,
    val dischargeNoteItems: Iterable<DischargeNoteItemUpdateInput>,
    val files: Iterable<String>,
) {
    /**
     * A missing dischargeNoteItems key throws at the !!; files is an unchecked generic cast, so
     * its element types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(args: Map<String, Any?>) : this(
        id = args["id"] as Any,
        message = args["message"] as String,
        sentAt = args["sentAt"] as String?,
        dischargeNoteItems = (args["dischargeNoteItems"]!! as List<Map<String, Any>>).map { DischargeNoteItemUpdateInput(it) },
        files = args["files"] as Iterable<String>,
    )
}

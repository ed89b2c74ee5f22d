/*
 * Holds one discharge note item's type, two flags and message, built from parameters or from a map
 * of arguments.
 */
package com.ixlafen.fauna

import com.ixlafen.fauna.type.DischargeItemType

data class DischargeNoteItemUpdateInput(
    val type: DischargeItemType,
    val checked: Boolean,
    val comment: Boolean,
    val message: String,
) {
    /**
     * A null or absent flag throws, since the Boolean casts are non-null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(args: Map<String, Any?>) : this(
        type = args["type"] as DischargeItemType,
        checked = args["checked"] as Boolean,
        comment = args["comment"] as Boolean,
        message = args["message"] as String,
    )
}

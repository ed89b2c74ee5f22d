/*
 * Holds a day with open and close strings; the map constructor needs a ready Day value, since a
 * string in that entry fails the cast.
 */
package com.ixlafen.fauna

import com.ixlafen.fauna.type.Day

data class CreateOpenCloseInput(
    val day: Day,
    val open: String,
    val close: String,
) {
    @Suppress("UNCHECKED_CAST")
    constructor(args: Map<String, Any?>) : this(
        day = args["day"] as Day,
        open = args["open"] as String,
        close = args["close"] as String,
    )
}

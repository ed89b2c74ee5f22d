/*
 * Builds appointment update input from a raw map.
 */
package com.ixlafen.fauna

data class UpdateAppointmentInput (
    val id: Any,
    val animalId: Any? = null,
    val startDateTime: String,
    val endDateTime: String? = null,
    val title: String,
    val content: String? = null,
) {
    /**
     * Missing id, startDateTime or title makes the casts throw, while missing optional fields
     * become null; animalId is passed through without a cast.
     */
    constructor(args : Map<String, Any?>) : this(
        id = args["id"] as Any,
        animalId = args["animalId"],
        startDateTime = args["startDateTime"] as String,
        endDateTime = args["endDateTime"] as String?,
        title = args["title"] as String,
        content = args["content"] as String?
    )
}

/*
 * Holds the data for creating an appointment, built from parameters or from a map keyed by field
 * name.
 */
package com.ixlafen.fauna

data class CreateAppointmentInput(
    val householdId: Any,
    val animalId: Any? = null,
    val startDateTime: String,
    val endDateTime: String? = null,
    val title: String,
    val content: String? = null,
) {
    /**
     * A missing required key throws on its cast; animalId is taken without a cast, so any value or
     * null passes.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(args: Map<String, Any?>) : this(
        householdId = args["householdId"] as Any,
        animalId = args["animalId"],
        startDateTime = args["startDateTime"] as String,
        endDateTime = args["endDateTime"] as String?,
        title = args["title"] as String,
        content = args["content"] as String?,
    )
}

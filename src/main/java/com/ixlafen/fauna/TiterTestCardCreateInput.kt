/*
 * Builds a titer test card from a raw map, turning nested note maps into TiterTestNoteCreateInput
 * objects.
 */
package com.ixlafen.fauna

data class TiterTestCardCreateInput (
    val animalId: Any,
    val titerTestNotes: Iterable<TiterTestNoteCreateInput>,
    val performedAt: String,
) {
    /**
     * titerTestNotes must be a list of maps, and each element goes through the note's map
     * constructor; a missing list throws at the non-null assertion.
     */
    constructor(args: Map<String, Any?>) : this(
        animalId = args["animalId"] as Any,
        titerTestNotes = (args["titerTestNotes"]!! as List<Map<String, Any>>).map {TiterTestNoteCreateInput(it)},
        performedAt = args["performedAt"] as String
    )
}

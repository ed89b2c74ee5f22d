/*
 * Wraps the map's "animalId" entry; an absent or null value fails the cast.
 */
package com.ixlafen.fauna

data class QueryTiterTestCardsAnimalArgs(
                                         val animalId: Any) {
    constructor(args: Map<String, Any?>) : this(
        animalId = args["animalId"] as Any,
    )
}

/*
 * Wraps the map's "id" entry; an absent or null id fails the cast.
 */
package com.ixlafen.fauna

data class QueryHouseholdConversationArgs(
                                          val id: Any) {
    constructor(args: Map<String, Any?>) : this(
        id = args["id"] as Any,
    )
}

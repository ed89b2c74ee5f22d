/*
 * Builds conversation update arguments from a raw map; if id is absent it stays null.
 */
package com.ixlafen.fauna

data class SubscriptionConversationUpdateArgs (
    val id: Any? = null,
) {
    constructor(args : Map<String, Any?>) : this(
        id = args["id"]
    )
}

/*
 * Copies id and readAt out of an argument map; a null readAt fails the cast.
 */
package com.ixlafen.fauna

data class MutationReadConversationArgs(
    val id: Any,
    val readAt: String,
){
    constructor(args: Map<String, Any?>) : this(
        id = args["id"] as Any,
        readAt = args["readAt"] as String,
    )
}

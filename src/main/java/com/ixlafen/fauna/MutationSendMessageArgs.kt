/*
 * Pulls conversationId and content from an argument map; both must be present, and content must be
 * a String.
 */
package com.ixlafen.fauna

data class MutationSendMessageArgs(
    val conversationId: Any,
    val content: String,
){
    constructor(args: Map<String, Any?>) : this(
        conversationId = args["conversationId"] as Any,
        content = args["content"] as String,
    )
}

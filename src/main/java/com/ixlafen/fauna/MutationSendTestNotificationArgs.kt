/*
 * Reads topic, title and body strings from an argument map; any missing or non-string value
 * throws.
 */
package com.ixlafen.fauna

data class MutationSendTestNotificationArgs(
    val topic: String,
    val title: String,
    val body: String,
){
    constructor(args: Map<String, Any?>) : this(
        topic = args["topic"] as String,
        title = args["title"] as String,
        body = args["body"] as String,
    )
}

/*
 * Holds the untyped id of the conversation query; a missing id fails the cast.
 */
package com.ixlafen.fauna

data class QueryConversationArgs(val id: Any) {

  constructor(args: Map<String, Any>) : this(args["id"] as Any)
}

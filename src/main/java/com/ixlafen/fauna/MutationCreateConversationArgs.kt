package com.ixlafen.fauna

/**
 * Holds the clinicId argument untyped, and a null or absent value fails the cast.
 */
data class MutationCreateConversationArgs(
  val clinicId: Any,
) {
  constructor(args: Map<String, Any?>) : this(
    args["clinicId"] as Any,
  )
}

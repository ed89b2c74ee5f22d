package com.ixlafen.fauna

/**
 * Holds the arguments for creating a task, read from a map.
 */
data class MutationCreateTaskArgs(
  val dateTime: String,
  val content: String,
  val title: String? = null,
  val category: Category? = null,
) {
  /**
   * dateTime and content must be present strings, while an absent title or category becomes null.
   */
  constructor(args: Map<String, Any?>) : this(
    args["dateTime"] as String,
    args["content"] as String,
    args["title"] as String?,
    args["category"] as Category?,
  )
}

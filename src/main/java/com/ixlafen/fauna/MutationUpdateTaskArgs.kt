/*
 * Carries the arguments of a task update, where only id is required; the map constructor casts
 * each entry, and omitted keys give null.
 */
package com.ixlafen.fauna

data class MutationUpdateTaskArgs(
  val id: Any,
  val dateTime: String? = null,
  val status: Status? = null,
  val title: String? = null,
  val category: Category? = null,
) {

  constructor(args: Map<String, Any>) : this(
    args["id"] as Any,
    args["dateTime"] as String?,
    args["status"] as Status?,
    args["title"] as String?,
    args["category"] as Category?,
  )
}

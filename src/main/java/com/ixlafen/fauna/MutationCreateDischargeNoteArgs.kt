package com.ixlafen.fauna

/**
 * Holds the animalId argument untyped, and a null or absent value fails the cast.
 */
data class MutationCreateDischargeNoteArgs(
  val animalId: Any,
) {
  constructor(args: Map<String, Any?>) : this(
    args["animalId"] as Any,
  )
}

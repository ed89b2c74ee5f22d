package com.ixlafen.fauna

data class MutationCreateAnimalArgs(
  val animal: AnimalCreateInput,
) {
  /**
   * A missing or null "animal" entry throws at the cast, so the key is required.
   */
  constructor(args: Map<String, Any?>) : this(
    AnimalCreateInput(args["animal"] as Map<String, Any>),
  )
}

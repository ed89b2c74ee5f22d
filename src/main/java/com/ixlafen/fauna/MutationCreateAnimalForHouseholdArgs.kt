package com.ixlafen.fauna

data class MutationCreateAnimalForHouseholdArgs(
  val householdID: Any,
  val animal: AnimalCreateInput,
) {
  /**
   * Both keys are required: null or absent values fail the non-null casts.
   */
  constructor(args: Map<String, Any?>) : this(
    args["householdID"] as Any,
    AnimalCreateInput(args["animal"] as Map<String, Any>),
  )
}

/*
 * Pairs the householdID argument, kept untyped, with the animal map converted into AnimalCreate.
 */
package com.ixlafen.fauna

import com.ixlafen.fauna.type.AnimalCreate

data class MutationCreateAnimalForHouseholdArgs(
  val householdID: Any,
  val animal: AnimalCreate,
) {
  /**
   * householdID is passed through unchanged, and a null or absent value fails the non-null cast.
   */
  constructor(args: Map<String, Any?>) : this(
    args["householdID"] as Any,
    AnimalCreate(args["animal"] as Map<String, Any>),
  )
}

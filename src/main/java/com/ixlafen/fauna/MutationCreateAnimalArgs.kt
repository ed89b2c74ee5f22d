/*
 * Holds the animal argument, converted from a raw map into an AnimalCreate.
 */
package com.ixlafen.fauna

import com.ixlafen.fauna.type.AnimalCreate

data class MutationCreateAnimalArgs(
  val animal: AnimalCreate,
) {
  constructor(args: Map<String, Any?>) : this(
    AnimalCreate(args["animal"] as Map<String, Any>),
  )
}

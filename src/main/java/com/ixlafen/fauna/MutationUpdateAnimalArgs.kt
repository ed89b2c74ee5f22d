/*
 * Wraps the animal entry, which must be a map, in an AnimalUpdate built from it.
 */
package com.ixlafen.fauna

import com.ixlafen.fauna.type.AnimalUpdate

data class MutationUpdateAnimalArgs(
    val animal: AnimalUpdate,
){
    constructor(args: Map<String, Any?>) : this(
        animal = AnimalUpdate(args["animal"] as Map<String, Any>),
    )
}

package com.ixlafen.fauna

data class MutationUpdateAnimalArgs(
    val animal: AnimalUpdateInput,
){
    /**
     * animal must be a non-null map; its value types aren't checked by this cast.
     */
    constructor(args: Map<String, Any?>) : this(
        animal = AnimalUpdateInput(args["animal"] as Map<String, Any>),
    )
}

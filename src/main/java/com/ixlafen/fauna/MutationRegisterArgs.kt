/*
 * Builds from an argument map; an absent or null register leaves the field null.
 */
package com.ixlafen.fauna

data class MutationRegisterArgs(
    val register: RegisterInput? = null,
){
    constructor(args: Map<String, Any?>) : this(
        register = args["register"]?.let { RegisterInput(it as Map<String, Any>) },
    )
}

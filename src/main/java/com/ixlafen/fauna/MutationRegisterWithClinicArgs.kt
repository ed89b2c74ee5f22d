/*
 * Reads a required id from an argument map; a null id fails the cast.
 */
package com.ixlafen.fauna

data class MutationRegisterWithClinicArgs(
    val id: Any,
){
    constructor(args: Map<String, Any?>) : this(
        id = args["id"] as Any,
    )
}

/*
 * Reads the required, untyped id from a raw argument map. An absent or null value throws.
 */
package com.ixlafen.fauna

public data class MutationDeleteAppointmentArgs(
    public val id: Any,
){
    public constructor (args: Map<String, Any?>): this(
        id = args["id"]!! 
    )
}

/*
 * Reads an optional id from a raw argument map. An absent key yields null.
 */
package com.ixlafen.fauna

public data class MutationDeleteTaskArgs(
    public val id: Any? = null,
){
    public constructor (args: Map<String, Any?>): this(
        id = args["id"] 
    )
}

/*
 * Holds the untyped id of the animal query; a missing id fails the cast.
 */
package com.ixlafen.fauna

data class QueryAnimalArgs(val id: Any) {

  constructor(args: Map<String, Any>) : this(args["id"] as Any)
}

/*
 * Holds three registration strings, built directly or by casting entries of an untyped map.
 */
package com.ixlafen.fauna

data class RegisterInput(
    val name: String,
    val phone: String,
    val username: String
  ) {
    /**
     * Each cast throws if its key is missing or its value is not a String.
     */
    constructor(args: Map<String, Any>) : this(
      name = args["name"] as String,
      phone = args["phone"] as String,
      username = args["username"] as String
    )
}

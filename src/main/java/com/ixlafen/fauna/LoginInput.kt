/*
 * Holds a phone and access code, read from a map through casts.
 */
package com.ixlafen.fauna

data class LoginInput(
    val phone: String,
    val accessCode: String
) {
    constructor(args: Map<String, Any?>) : this(
        phone = args["phone"] as String,
        accessCode = args["accessCode"] as String
    )
}

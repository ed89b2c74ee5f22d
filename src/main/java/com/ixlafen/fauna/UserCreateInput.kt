/*
 * Builds user creation input from a raw map; phone and name are required.
 */
package com.ixlafen.fauna

data class UserCreateInput (
    val username: String? = null,
    val phone: String,
    val name: String,
) {
    /**
     * A missing phone or name makes the cast throw, while username may be absent.
     */
    constructor(args : Map<String, Any?>) : this(
        username = args["username"] as String?,
        phone = args["phone"] as String,
        name = args["name"] as String
    )
}

package com.ixlafen.fauna

/**
 * Throws if username is absent, null or not a String.
 */
data class UserUpdateLoginInput(
    val username: String
) {
    /**
     * Constructs UserUpdateLoginInput with entries from [args]
     */
    constructor(args: Map<String, Any?>) : this(
        username = args["username"] as String
    )
}

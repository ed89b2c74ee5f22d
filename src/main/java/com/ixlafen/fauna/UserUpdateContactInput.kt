package com.ixlafen.fauna

/**
 * Throws if name or phone is absent, null or not a String.
 */
data class UserUpdateContactInput(
    val name: String,
    val phone: String
) {
    /**
     * Constructs UserUpdateContactInput with entries from [args]
     */
    constructor(args: Map<String, Any?>) : this(
        name = args["name"] as String,
        phone = args["phone"] as String
    )
}

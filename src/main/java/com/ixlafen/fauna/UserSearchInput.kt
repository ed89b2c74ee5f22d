/*
 * Builds user search criteria from a raw map, where every field is optional.
 */
package com.ixlafen.fauna

data class UserSearchInput (
    val username: String? = null,
    val name: String? = null,
    val phone: String? = null,
) {
    /**
     * An empty map gives all null fields; a value that is present but not a String makes its cast
     * throw.
     */
    constructor(args : Map<String, Any?>) : this(
        username = args["username"] as String?,
        name = args["name"] as String?,
        phone = args["phone"] as String?
    )
}

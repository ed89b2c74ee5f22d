/*
 * Builds version-check arguments from a map; a missing or non-string "version" entry throws.
 */
package com.ixlafen.fauna

data class QueryFlutterVersionCheckArgs(val version: String) {
    constructor(args: Map<String, Any?>) : this(
        version = args["version"] as String,
    )
}

/*
 * Holds the version string passed to the Android version check query.
 */
package com.ixlafen.fauna

data class QueryAndroidVersionCheckArgs(val version: String) {

  constructor(args: Map<String, Any>) : this(args["version"] as String)
}

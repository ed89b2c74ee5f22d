/*
 * Holds the version string passed to the clinic version check query.
 */
package com.ixlafen.fauna

data class QueryClinicVersionCheckArgs(val version: String) {

  constructor(args: Map<String, Any>) : this(args["version"] as String)
}

/*
 * Holds the untyped id of the appointment query; a missing id fails the cast.
 */
package com.ixlafen.fauna

data class QueryAppointmentArgs(val id: Any) {

  constructor(args: Map<String, Any>) : this(args["id"] as Any)
}

/*
 * Holds clinic update fields, keyed by an id of any type, and builds them from an untyped
 * string-keyed map.
 */
package com.ixlafen.fauna

/**
 * Data required to update a Clinic.
 */
data class ClinicUpdateInput(
  val id: Any,
  val name: String,
  val address: CreateAddressInput? = null,
  val phone: String? = null,
  val emailAddress: String? = null,
  val openingHours: Iterable<CreateOpenCloseInput>? = null,
  val conversationsAvailable: Boolean? = null
) {
  constructor(args: Map<String, Any?>) : this(
    id = args["id"] as Any,
    name = args["name"] as String,
    address = args["address"]?.let {
      @Suppress("UNCHECKED_CAST")
      CreateAddressInput(it as Map<String, Any?>)
    },
    phone = args["phone"] as String?,
    emailAddress = args["emailAddress"] as String?,
    openingHours = (args["openingHours"] as List<Map<String, Any?>>?)?.map { CreateOpenCloseInput(it) },
    conversationsAvailable = args["conversationsAvailable"] as Boolean?
  )
}

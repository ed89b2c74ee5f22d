/*
 * Holds clinic creation fields and builds them from an untyped string-keyed map, turning nested
 * maps into address and opening-hours inputs.
 */
package com.ixlafen.fauna

/**
 * Data required to create a Clinic.
 */
data class ClinicCreateInput(
  val name: String,
  val address: CreateAddressInput? = null,
  val phone: String? = null,
  val emailAddress: String? = null,
  val openingHours: Iterable<CreateOpenCloseInput>
) {
  constructor(args: Map<String, Any?>) : this(
    name = args["name"] as String,
    address = args["address"]?.let {
      @Suppress("UNCHECKED_CAST")
      CreateAddressInput(it as Map<String, Any?>)
    },
    phone = args["phone"] as String?,
    emailAddress = args["emailAddress"] as String?,
    openingHours = (args["openingHours"]!! as List<Map<String, Any?>>).map { CreateOpenCloseInput(it) }
  )
}

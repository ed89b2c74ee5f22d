/*
 * Organization creation input: the name may be null, while the clinic input is required and built
 * from a nested map.
 */
package com.ixlafen.fauna

data class OrganizationCreateInput(val name: String? = null, val clinicCreate: ClinicCreateInput) {

  constructor(args: Map<String, Any?>) : this(
    args["name"] as String?,
    ClinicCreateInput(args["clinicCreate"] as Map<String, Any>),
  )
}

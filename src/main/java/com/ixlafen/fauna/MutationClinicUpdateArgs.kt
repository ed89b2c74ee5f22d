/*
 * Holds the clinicUpdate argument, converted from a raw map into a ClinicUpdateInput.
 */
package com.ixlafen.fauna

data class MutationClinicUpdateArgs(
  val clinicUpdate: ClinicUpdateInput,
) {
  constructor(args: Map<String, Any?>) : this(
    ClinicUpdateInput(args["clinicUpdate"] as Map<String, Any>),
  )
}

package com.ixlafen.fauna

/**
 * Holds the createAppointment argument, converted from a raw map into a CreateAppointmentInput.
 */
data class MutationCreateAppointmentArgs(
  val createAppointment: CreateAppointmentInput,
) {
  constructor(args: Map<String, Any?>) : this(
    CreateAppointmentInput(args["createAppointment"] as Map<String, Any>),
  )
}

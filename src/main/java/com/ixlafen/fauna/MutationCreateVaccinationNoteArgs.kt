package com.ixlafen.fauna

/**
 * Holds the vaccinationNoteCreate argument, converted from a raw map into a
 * VaccinationNoteCreateInput.
 */
data class MutationCreateVaccinationNoteArgs(
  val vaccinationNoteCreate: VaccinationNoteCreateInput,
) {
  constructor(args: Map<String, Any?>) : this(
    VaccinationNoteCreateInput(args["vaccinationNoteCreate"] as Map<String, Any>),
  )
}

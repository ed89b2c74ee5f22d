/*
 * Wraps a vaccination note update that is built from the nested map under vaccinationNoteUpdate.
 */
package com.ixlafen.fauna

data class MutationUpdateVaccinationNoteArgs(val vaccinationNoteUpdate: VaccinationNoteUpdateInput) {

  constructor(args: Map<String, Any>) : this(
    VaccinationNoteUpdateInput(args["vaccinationNoteUpdate"] as Map<String, Any>)
  )
}

/*
 * Turns a raw argument map into typed vaccination note inputs, one for each list element.
 */
package com.ixlafen.fauna

public data class MutationCreateVaccinationNotesArgs(
    public val vaccinationNotesCreate: Iterable<VaccinationNoteCreateInput>,
){
    /**
     * An absent or null key throws NullPointerException, and a non-list value throws
     * ClassCastException.
     */
    public constructor (args: Map<String, Any?>): this(
        vaccinationNotesCreate = @Suppress("UNCHECKED_CAST") (args["vaccinationNotesCreate"]!! 
    as List<Map<String, Any?>>).map {
        VaccinationNoteCreateInput(it)
    },
    )
}

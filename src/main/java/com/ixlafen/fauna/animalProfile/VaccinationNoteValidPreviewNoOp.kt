/*
 * Another do-nothing () -> Unit singleton, whose invoke accepts the call and returns immediately.
 */
package com.ixlafen.fauna.animalProfile

internal object VaccinationNoteValidPreviewNoOp : () -> Unit {
    override fun invoke() { /* Preview no-op */ }
}

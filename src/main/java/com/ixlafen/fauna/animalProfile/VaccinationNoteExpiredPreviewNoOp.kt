/*
 * Singleton () -> Unit whose invoke does nothing, so one instance serves every caller.
 */
package com.ixlafen.fauna.animalProfile

internal object VaccinationNoteExpiredPreviewNoOp : () -> Unit {
    override fun invoke() { /* Preview no-op */ }
}

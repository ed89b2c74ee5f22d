/*
 * Singleton () -> Unit whose invoke returns immediately, so one instance serves every caller.
 */
package com.ixlafen.fauna.animalProfile

internal object VaccinationNoteExpiringPreviewNoOp : () -> Unit {
    override fun invoke() { /* Preview no-op */ }
}

/*
 * Named () -> Unit wrapper whose invoke simply forwards to the supplied callback.
 */
package com.ixlafen.fauna.animalProfile

internal class VaccinationNoteSeeProofTapped(private val onSeeProofTapped: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSeeProofTapped()
    }
}

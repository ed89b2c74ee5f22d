/*
 * Card display models share the performed date, expiry date and clinician name, and the view model
 * sorts them by performed date. Only vaccination cards also carry a vaccine type.
 */
package com.ixlafen.fauna.animalProfile

import com.ixlafen.fauna.type.VaccineType

sealed class CardUIState(
    val performedAt: String,
    val expiresAt: String,
    val clinicianName: String,
) {
    class VaccinationCardUIState(
        val vaccineType: VaccineType,
        performedAt: String,
        expiresAt: String,
        clinicianName: String,
    ) : CardUIState(performedAt, expiresAt, clinicianName)

    class TiterTestCardUIState(
        performedAt: String,
        expiresAt: String,
        clinicianName: String,
    ) : CardUIState(performedAt, expiresAt, clinicianName)
}

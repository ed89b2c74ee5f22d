/*
 * Exposes the vaccinations screen by passing both callbacks unchanged to the vaccination cards
 * route.
 */
package com.ixlafen.fauna.vaccinations

import androidx.compose.runtime.Composable
import com.ixlafen.fauna.vaccinationCards.VaccinationCardsRoute

@Composable
fun VaccinationsRoute(showVaccinations: () -> Unit, onAddVaccinationClick: () -> Unit) =
    VaccinationCardsRoute(showVaccinations, onAddVaccinationClick)

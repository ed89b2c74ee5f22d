/*
 * Registers the vaccinations screen in a nested graph, so navigating to the graph's route opens
 * it.
 */
package com.ixlafen.fauna.vaccinations

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

/**
 * navGraph
 */
internal fun NavGraphBuilder.vaccinationGraph(
    showVaccinations: () -> Unit,
    onAddVaccinationClick: () -> Unit
) {
    // startDestination must match the composable's route below, or the nested graph has no screen
    // to start on.
    navigation(route = VaccinationsDestination.route, startDestination = VaccinationsDestination.destination) {
        composable(VaccinationsDestination.destination) {
            VaccinationsRoute(showVaccinations, onAddVaccinationClick)
        }
    }
}

/*
 * Adds the access code screen to the graph and passes navigateToAnimals in as its
 * showAuthenticated callback.
 */
package com.ixlafen.fauna.login

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * The phone number in the route reaches AccessCodeViewModel through its SavedStateHandle.
 */
fun NavGraphBuilder.accessCodeGraph(navigateToAnimals: () -> Unit) {
    // The argument is declared as a string, so the decoded number lands in the SavedStateHandle
    // under phoneNumberArg.
    composable(
        route = AccessCodeDestination.route,
        arguments = listOf(navArgument(AccessCodeDestination.phoneNumberArg) { type = NavType.StringType })
    ) {
        AccessCodeRoute(showAuthenticated = navigateToAnimals)
    }
}

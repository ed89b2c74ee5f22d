/*
 * Registers the onboarding screen under OnBoardingDestination's route and hands the welcome
 * callback to OnBoardingRoute.
 */
package com.ixlafen.fauna.onboarding

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.onBoardingGraph(
    navigateToWelcome: () -> Unit
) {
    composable(route = OnBoardingDestination.route) {
        OnBoardingRoute(navigateToWelcome)
    }
}

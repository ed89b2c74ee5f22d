/*
 * Adds the composable for HouseholdInvitationDestination.route to the graph; the screen gets only
 * onExit and no route arguments.
 */
package com.ixlafen.fauna.householdInvitations

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Registers the invitation screen and hands onExit through for it to call when leaving.
 */
fun NavGraphBuilder.householdInvitationGraph(
    onExit: () -> Unit
) {
    composable(route = HouseholdInvitationDestination.route) {
        HouseholdInvitationRoute(onExit = onExit)
    }
}

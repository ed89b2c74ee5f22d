/*
 * Builds the navigation shell. One NavHostController is shared by the bottom bar and the nav host,
 * and both send every transition through one lambda. The current back stack entry is read as
 * Compose state, so the bottom bar recomposes and marks the shown destination each time navigation
 * changes.
 */
package com.ixlafen.fauna

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ixlafen.fauna.compose.navigation.BottomNavigationComposable
import com.ixlafen.fauna.compose.navigation.FaunaNavHost
import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination
import com.ixlafen.fauna.compose.navigation.TopLevelDestination
import com.ixlafen.fauna.compose.navigation.topLevelDestinations
import com.ixlafen.fauna.compose.theme.FaunaTheme

/**
 * The Compose app: FaunaNavHost above the bottom bar of the top-level destinations. Screens hand
 * their transitions to onNavigateToDestination, which opens the given route, else the
 * destination's own route; a top-level destination replaces what was opened above the start.
 */
@Composable
fun AppPage(navController: NavHostController = rememberNavController()) {
    // A non-null route wins over destination.route, so a screen can pass a route with filled
    // arguments, while the bar passes null and gets the bare route.
    val onNavigateToDestination = { destination: FaunaNavigationDestination, route: String? ->
        navController.navigate(route ?: destination.route) {
            if (destination is TopLevelDestination) {
                // Example: at start S with tab A and a detail above it, tapping B pops to S with
                // A's stack saved and pushes B; tapping A again pops B and restores A with its
                // detail.
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                // Stops a second copy being pushed when the user taps the tab already shown.
                launchSingleTop = true
                restoreState = true
            }
        }
    }
    val currentBackStackEntry by navController.currentBackStackEntryAsState()

    FaunaTheme {
        Scaffold(
            bottomBar = {
                BottomNavigationComposable(
                    destinations = topLevelDestinations,
                    onNavigateToDestination = { onNavigateToDestination(it, null) },
                    destination = currentBackStackEntry?.destination
                )
            }
        ) { padding ->
            FaunaNavHost(
                navController = navController,
                topLevelDestinations = topLevelDestinations,
                onNavigateToDestination = onNavigateToDestination,
                onBackClick = { navController.popBackStack() },
                modifier = Modifier.padding(padding)
            )
        }
    }
}

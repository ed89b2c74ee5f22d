/*
 * Registers the animal section as a nested navigation graph that opens on AnimalRoute. The caller
 * supplies the callbacks AnimalRoute uses to leave the section, and a builder whose destinations
 * are added inside this same graph after the start screen.
 */
package com.ixlafen.fauna.animal

import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

fun NavGraphBuilder.animalGraph(
    showWelcome: () -> Unit,
    showCreateAnimal: () -> Unit,
    showEditAnimal: (animalId: String) -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
) {
    navigation(
        route = AnimalDestination.route,
        startDestination = AnimalDestination.destination,
    ) {
        composable(
            route = AnimalDestination.destination
        ) {
            // Read inside the composable because the URI handler comes from composition locals;
            // the Play Store callback opens the app's store page through it.
            val uriHandler = LocalUriHandler.current

            AnimalRoute(
                showPlayStore =
                { uriHandler.openUri("https://play.google.com/store/apps/details?id=com.ixlafen.faunaapp") },
                showWelcome = showWelcome,
                showCreateAnimal = showCreateAnimal,
                showEditAnimal = showEditAnimal
            )
        }
        nestedGraphs()
    }
}

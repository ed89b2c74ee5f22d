/*
 * Registers the animal-edit screen in a Compose navigation graph. Its route carries the animal id
 * as a string argument, and leaving the screen calls navigateToAnimals.
 */
package com.ixlafen.fauna.animalEdit

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * The animal id in the route reaches AnimalEditViewModel through its SavedStateHandle.
 */
fun NavGraphBuilder.animalEditGraph(navigateToAnimals: () -> Unit) {
    composable(
        route = AnimalEditDestination.route,
        arguments = listOf(navArgument(AnimalEditDestination.animalIdArg) { type = NavType.StringType })
    ) {
        AnimalEditRoute(onExit = navigateToAnimals)
    }
}

/*
 * Adds the animal creation screen to a navigation graph and passes its completion callback on to
 * AnimalCreateRoute.
 */
package com.ixlafen.fauna.animalCreate

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * navigateToAnimals runs once the created-animal counter has run out.
 */
fun NavGraphBuilder.animalCreateGraph(navigateToAnimals: () -> Unit) {
    composable(route = AnimalCreateDestination.route) {
        AnimalCreateRoute(onAnimalCreated = navigateToAnimals)
    }
}

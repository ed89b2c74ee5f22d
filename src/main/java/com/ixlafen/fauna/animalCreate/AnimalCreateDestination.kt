/*
 * Names the animal creation screen by its route and destination strings for the shared navigation
 * scheme.
 */
package com.ixlafen.fauna.animalCreate

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

/**
 * animalCreateGraph registers the screen under route, not destination.
 */
object AnimalCreateDestination : FaunaNavigationDestination {
    override val route = "animal_create_route"
    override val destination = "animal_create_destination"
}

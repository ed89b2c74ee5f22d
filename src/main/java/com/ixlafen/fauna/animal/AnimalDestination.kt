/*
 * Names the animal nested-graph route and its start destination, both read by animalGraph.
 */
package com.ixlafen.fauna.animal

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

object AnimalDestination: FaunaNavigationDestination {
    override val route = "animal_route"
    override val destination = "animal_destination"
}

/*
 * Gives the vaccinations graph and its one screen the route strings that navigation matches on.
 */
package com.ixlafen.fauna.vaccinations

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

internal object VaccinationsDestination : FaunaNavigationDestination {
    override val route = "vaccination_route"
    override val destination = "vaccination_destination"
}

/*
 * Gives the welcome screen fixed route and destination strings for navigation.
 */
package com.ixlafen.fauna.welcome

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

object WelcomeDestination: FaunaNavigationDestination {
    override val route = "welcome_route"
    override val destination = "welcome_destination"
}

/*
 * Gives the recommendations graph a route and its start screen a destination, both as fixed
 * strings.
 */
package com.ixlafen.fauna.recommendations

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

object RecommendationsDestination : FaunaNavigationDestination {
    override val route: String = "recommendations_route"
    override val destination: String = "recommendations_destination"
}

/*
 * Adds the recommendations section to a navigation graph as a nested graph whose start destination
 * shows RecommendationsRoute.
 */
package com.ixlafen.fauna.recommendations

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.ixlafen.fauna.content.Content

fun NavGraphBuilder.recommendationsGraph(
    onContentClick: (Content) -> Unit,
    onVisionClick: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
) {
    navigation(
        route = RecommendationsDestination.route,
        startDestination = RecommendationsDestination.destination,
    ) {
        composable(route = RecommendationsDestination.destination) {
            RecommendationsRoute(
                onContentClick = onContentClick,
                onVisionClick = onVisionClick,
            )
        }
        // The caller's extra graphs are built inside this nested graph, so their destinations sit
        // under the recommendations route.
        nestedGraphs()
    }
}

/*
 * Adds the vision screen directly to the parent graph under its route string.
 */
package com.ixlafen.fauna.vision

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * navGraph
 */
internal fun NavGraphBuilder.visionGraph() {
    composable(VisionDestination.route) {
        VisionRoute()
    }
}

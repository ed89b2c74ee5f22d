/*
 * Holds the fixed route strings that navigation uses to reach the vision screen.
 */
package com.ixlafen.fauna.vision

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

internal object VisionDestination : FaunaNavigationDestination {
    override val route = "vision_route"
    override val destination = "vision_destination"
}

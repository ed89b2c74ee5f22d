package com.ixlafen.fauna.onboarding

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

/**
 * App route to the onboarding screen in the navigation graph
 */
object OnBoardingDestination: FaunaNavigationDestination {
    /**
     * onBoardingGraph registers this string, so navigating to it opens onboarding.
     */
    override val route = "on_boarding_route"
    override val destination = "on_boarding_destination"
}

/*
 * Adds the welcome screen to a navigation graph. Its onboarding and login actions go to the
 * callers' lambdas, and its feedback button opens a fixed web page through the platform's URI
 * handler.
 */
package com.ixlafen.fauna.welcome

import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.welcomeGraph(
    showOnBoarding: () -> Unit,
    showLogin: () -> Unit
) {
    composable(WelcomeDestination.route) {
        // LocalUriHandler can only be read during composition, so it is captured here for the
        // feedback callback.
        val uriHandler = LocalUriHandler.current

        WelcomeRoute(
            onFeedbackClick = { uriHandler.openUri("https://www.wildlife-app.example/feedback/") },
            showOnBoarding = showOnBoarding,
            showLoginClick = showLogin
        )

    }
}

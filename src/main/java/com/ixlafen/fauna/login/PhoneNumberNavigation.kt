/*
 * Registers the phone number screen at PhoneNumberDestination.route and passes the showLogin
 * callback to PhoneNumberRoute.
 */
package com.ixlafen.fauna.login

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.phoneNumberGraph(showLogin: (String) -> Unit) {
    composable(route = PhoneNumberDestination.route) {
        PhoneNumberRoute(showLogin = showLogin)
    }
}

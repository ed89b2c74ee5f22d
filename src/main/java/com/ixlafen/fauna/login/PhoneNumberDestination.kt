/*
 * Holds the route and destination strings that navigation uses for the phone number screen.
 */
package com.ixlafen.fauna.login

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

object PhoneNumberDestination: FaunaNavigationDestination {
    override val route = "phone_number_route"
    override val destination = "phone_number_destination"
}

/*
 * Names the access code screen's route, whose only path argument is the phone number. For example,
 * createNavigationRoute("+1 2") gives access_code/%2B1%202.
 */
package com.ixlafen.fauna.login

import android.net.Uri
import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

object AccessCodeDestination : FaunaNavigationDestination {
    override val route = "access_code/{phoneNumber}"
    override val destination = "access_code_destination"
    const val phoneNumberArg = "phoneNumber"

    /**
     * Encodes the number so a leading + or a space cannot break the route segment.
     */
    fun createNavigationRoute(phoneNumberArg: String) = "access_code/${Uri.encode(phoneNumberArg)}"
}

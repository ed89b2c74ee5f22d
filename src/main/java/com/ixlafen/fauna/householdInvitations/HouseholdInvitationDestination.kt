/*
 * Gives the household invitation screen its route and destination strings for navigation.
 */
package com.ixlafen.fauna.householdInvitations

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

object HouseholdInvitationDestination : FaunaNavigationDestination {
    override val route = "invite_household"
    override val destination = "invite_household_destination"
}

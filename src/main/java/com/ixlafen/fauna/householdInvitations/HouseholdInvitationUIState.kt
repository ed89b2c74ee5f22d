/*
 * Pairs the invite request state with the form input. By default the state is Initial and both
 * fields are empty.
 */
package com.ixlafen.fauna.householdInvitations

import com.ixlafen.fauna.login.UIState

data class HouseholdInvitationUIState(
    val result: UIState = UIState.Initial,
    val inputUIState: HouseholdInvitationInputUIState = HouseholdInvitationInputUIState(
        phoneNumber = "",
        name = ""
    )
)

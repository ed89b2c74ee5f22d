package com.ixlafen.fauna.householdInvitations

import com.ixlafen.fauna.login.UIState

fun HouseholdInvitationUIState.canBeInvited(): Boolean {
    // Inviting needs a non-empty name, a phone number of exactly 8 characters and no request
    // started yet.
    return inputUIState.name.isNotEmpty() && inputUIState.phoneNumber.length == 8 && result is UIState.Initial
}

fun HouseholdInvitationUIState.canEdit(): Boolean {
    return when (result) {
        UIState.Initial -> true
        UIState.Error, UIState.Loading, UIState.Success -> false
    }
}

/*
 * Holds the phone number and name typed into the invitation form.
 */
package com.ixlafen.fauna.householdInvitations

data class HouseholdInvitationInputUIState(
    val phoneNumber: String,
    val name: String
)

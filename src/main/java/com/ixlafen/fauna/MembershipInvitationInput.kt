/*
 * Builds an invitation from a map whose userCreate entry must itself be a map.
 */
package com.ixlafen.fauna

data class MembershipInvitationInput (
  val userCreate: UserCreateInput
) {
  constructor(args: Map<String, Any?>) : this(
    userCreate = UserCreateInput(args["userCreate"] as Map<String, Any?>)
  )
}

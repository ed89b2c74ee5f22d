/*
 * Wraps resend arguments; the map constructor requires phone to be a String.
 */
package com.ixlafen.fauna

data class MutationAccessInvitationResendArgs (
  val phone: String
) {
  constructor(args: Map<String, Any?>) : this(
    phone = args["phone"] as String
  )
}

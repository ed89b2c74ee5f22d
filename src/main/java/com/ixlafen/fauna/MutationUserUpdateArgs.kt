/*
 * Carries user update arguments: the contact input is required, while the login input is built
 * only when its nested map is present and is null otherwise.
 */
package com.ixlafen.fauna

data class MutationUserUpdateArgs(
  val userUpdateContact: UserUpdateContactInput,
  val userUpdateLogin: UserUpdateLoginInput? = null,
) {

  constructor(args: Map<String, Any>) : this(
    UserUpdateContactInput(args["userUpdateContact"] as Map<String, Any>),
    args["userUpdateLogin"]?.let { UserUpdateLoginInput(it as Map<String, Any>) },
  )
}

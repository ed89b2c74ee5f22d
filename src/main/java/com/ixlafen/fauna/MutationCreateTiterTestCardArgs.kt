package com.ixlafen.fauna

/**
 * Holds an optional titerTestCardCreate argument.
 */
data class MutationCreateTiterTestCardArgs(
  val titerTestCardCreate: TiterTestCardCreateInput? = null,
) {
  /**
   * A missing or null entry yields null instead of building the input.
   */
  constructor(args: Map<String, Any?>) : this(
    args["titerTestCardCreate"]?.let { TiterTestCardCreateInput(it as Map<String, Any>) },
  )
}

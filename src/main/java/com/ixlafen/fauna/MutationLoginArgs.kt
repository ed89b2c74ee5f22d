/*
 * Builds optional login arguments from a raw map. An absent or null login stays null rather than
 * throwing.
 */
package com.ixlafen.fauna

public data class MutationLoginArgs(
    public val login: LoginInput? = null,
){
    public constructor (args: Map<String, Any?>): this(
        login = args["login"]?.let {
            LoginInput(it as Map<String, Any?>)
        },
    )
}

/*
 * Builds dashboard customer update arguments from a raw map; a missing or null clinicId makes the
 * cast throw.
 */
package com.ixlafen.fauna

data class SubscriptionDashboardCustomerUpdateArgs (
    val clinicId: Any,
) {
    constructor(args : Map<String, Any?>) : this(
        clinicId = args["clinicId"] as Any
    )
}

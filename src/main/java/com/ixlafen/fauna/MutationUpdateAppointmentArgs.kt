/*
 * Builds an UpdateAppointmentInput from the required nested updateAppointment map; a null or
 * non-map entry throws.
 */
package com.ixlafen.fauna

data class MutationUpdateAppointmentArgs(
    val updateAppointment: UpdateAppointmentInput,
){
    constructor(args: Map<String, Any?>) : this(
        updateAppointment = UpdateAppointmentInput(args["updateAppointment"] as Map<String, Any>),
    )
}

/*
 * Contract for clinic list rows, each reporting its row kind and id.
 */
package com.ixlafen.fauna.clinic

interface ClinicAdapterItem {
    fun type(): ClinicAdapterType
    fun id(): String
}

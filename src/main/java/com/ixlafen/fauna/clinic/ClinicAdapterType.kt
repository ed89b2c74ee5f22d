/*
 * Kinds of row a clinic list item reports through type().
 */
package com.ixlafen.fauna.clinic

enum class ClinicAdapterType {
    CLINIC_INFORMATION,
    OPENING_HOUR;
}

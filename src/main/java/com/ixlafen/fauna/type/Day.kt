/*
 * Days of the week as Apollo enum values carrying raw strings, with lookups from a string.
 */
package com.ixlafen.fauna.type

import com.apollographql.apollo.api.EnumValue

enum class Day(override val rawValue: String) : EnumValue {
    MONDAY("MONDAY"),
    TUESDAY("TUESDAY"),
    WEDNESDAY("WEDNESDAY"),
    THURSDAY("THURSDAY"),
    FRIDAY("FRIDAY"),
    SATURDAY("SATURDAY"),
    SUNDAY("SUNDAY"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * Case-sensitive scan: any unmatched string, such as "monday", yields UNKNOWN__ rather
         * than an exception.
         */
        fun safeValueOf(rawValue: String): Day = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        @JvmStatic
        fun valueOfLabel(label: String): Day? {
            // Unlike safeValueOf, an unmatched label gives null.
            return entries.firstOrNull { it.rawValue == label }
        }
    }
}

/*
 * Maps raw gender strings to enum constants, with UNKNOWN__ catching values outside the known set.
 */
package com.ixlafen.fauna.type

import com.apollographql.apollo.api.EnumValue

enum class Gender(override val rawValue: String) : EnumValue {
    MALE("MALE"),
    FEMALE("FEMALE"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * Unmatched strings give UNKNOWN__, whereas valueOfLabel returns null for them.
         */
        fun safeValueOf(rawValue: String): Gender = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        @JvmStatic
        fun valueOfLabel(label: String): Gender? = values().find { it.rawValue == label }
    }
}

/*
 * Maps raw animal-type strings to enum constants; both lookups compare exactly and
 * case-sensitively.
 */
package com.ixlafen.fauna.type

import com.apollographql.apollo.api.EnumValue

enum class AnimalType(override val rawValue: String) : EnumValue {
    DOG("DOG"),
    CAT("CAT"),
    RODENT("RODENT"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * An unmatched string, e.g. "dog", gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AnimalType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * This does the same scan, but an unmatched label gives null.
         */
        @JvmStatic
        fun valueOfLabel(label: String): AnimalType? = values().find {
            it.rawValue == label
        }
    }
}

/*
 * Lists the vaccine types a server value can carry, each tied to the exact raw string it is
 * matched by, and turns such strings back into constants in two ways that differ only on an
 * unmatched string: safeValueOf gives UNKNOWN__, while valueOfLabel gives null.
 */
package com.ixlafen.fauna.type

import com.apollographql.apollo.api.EnumValue

import kotlin.jvm.JvmStatic

/**
 * Each label equals its constant's name; valueOfLabel returns null where valueOf would throw.
 */
enum class VaccineType(override val rawValue: String) : EnumValue {
    HERPESVIRUS("HERPESVIRUS"),
    RABIES("RABIES"),
    PARVOVIRUS("PARVOVIRUS"),
    DISTEMPERVIRUS("DISTEMPERVIRUS"),
    HEPATITIS("HEPATITIS"),
    PARAINFLUENZA("PARAINFLUENZA"),
    BORDETELLA_BRONCHISEPTICA("BORDETELLA_BRONCHISEPTICA"),
    LEPTOSPIROSIS_2("LEPTOSPIROSIS_2"),
    LEPTOSPIROSIS_4("LEPTOSPIROSIS_4"),
    LAISHMANIASIS("LAISHMANIASIS"),
    LYME_DISEASE("LYME_DISEASE"),
    PANLEUKOPENIA("PANLEUKOPENIA"),
    CALICIVIRUS("CALICIVIRUS"),
    CHLAMYDIA("CHLAMYDIA"),
    LEUKEMIA("LEUKEMIA"),
    MYXOMATOSE("MYXOMATOSE"),
    VIRAL_HAEMORRHAGIC_DISEASE_1("VIRAL_HAEMORRHAGIC_DISEASE_1"),
    VIRAL_HAEMORRHAGIC_DISEASE_2("VIRAL_HAEMORRHAGIC_DISEASE_2"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * Scans every constant, UNKNOWN__ included, and compares case-sensitively, so "RABIES"
         * gives RABIES, "UNKNOWN__" gives UNKNOWN__, and "rabies" or an empty string also fall
         * back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): VaccineType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        @JvmStatic
        fun valueOfLabel(label: String): VaccineType? {
            for (e in values()) {
                if (e.rawValue == label) {
                    return e
                }
            }
            return null
        }
    }
}

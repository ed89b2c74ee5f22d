/*
 * Discharge item categories as Apollo enum values, each carrying a raw string equal to its name,
 * with UNKNOWN__ catching strings that match no other constant.
 */
package com.ixlafen.fauna.type

import com.apollographql.apollo.api.EnumValue

enum class DischargeItemType(override val rawValue: String) : EnumValue {
    BEHAVIOUR("BEHAVIOUR"),
    EYE("EYE"),
    EAR("EAR"),
    MOUTH("MOUTH"),
    HEART("HEART"),
    TAIL("TAIL"),
    BELLY_BUTTON("BELLY_BUTTON"),
    SKIN("SKIN"),
    GENITALS("GENITALS"),
    ANAL_GLANDS("ANAL_GLANDS"),
    PAW("PAW"),
    JOINT("JOINT"),
    MOVEMENT("MOVEMENT"),
    WEIGHT("WEIGHT"),
    VACCINE("VACCINE"),
    MEDICINE("MEDICINE"),
    FOLLOW_UP("FOLLOW_UP"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * Scans all constants by exact raw value, so "EYE" gives EYE but "eye" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): DischargeItemType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        @JvmStatic
        fun valueOfLabel(label: String): DischargeItemType? {
            // Returns null rather than UNKNOWN__ when no constant matches the label.
            return entries.firstOrNull { it.rawValue == label }
        }
    }
}

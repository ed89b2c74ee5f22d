/*
 * Pairs each category constant with an uppercase label and looks a constant up by its label.
 */
package com.ixlafen.fauna

enum class Category(val label: String) {
    Medicine("MEDICINE"),
    Food("FOOD"),
    Activity("ACTIVITY"),
    Appointment("APPOINTMENT"),
    Heat("HEAT");

    companion object {

        @JvmStatic
        fun valueOfLabel(label: String): Category? {
            // Matching is exact and case-sensitive: "FOOD" gives Food, but "food" gives null.
            for (e in values()) {
                if (e.label == label) {
                    return e
                }
            }
            return null
        }
    }
}

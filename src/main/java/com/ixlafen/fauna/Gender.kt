package com.ixlafen.fauna

enum class Gender(val label: String) {
    Male("MALE"),
    Female("FEMALE");

    companion object {
        /**
         * Lookup is case-sensitive and returns null when no label matches.
         */
        @JvmStatic
        fun valueOfLabel(label: String): Gender? = values().find { it.label == label }
    }
}

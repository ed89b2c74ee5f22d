package com.ixlafen.fauna

enum class Day(val label: String) {
    Monday("MONDAY"),
    Tuesday("TUESDAY"),
    Wednesday("WEDNESDAY"),
    Thursday("THURSDAY"),
    Friday("FRIDAY"),
    Saturday("SATURDAY"),
    Sunday("SUNDAY");

    companion object {
        @JvmStatic
        fun valueOfLabel(label: String): Day? {
            return entries.firstOrNull { it.label == label }
        }
    }
}

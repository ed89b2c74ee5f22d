/*
 * Maps Status constants to and from their label strings; valueOfLabel returns null when no label
 * matches.
 */
package com.ixlafen.fauna

enum class Status(val label: String) {
    Todo("TODO"),
    Done("DONE");

    companion object {
        @JvmStatic
        fun valueOfLabel(label: String): Status? {
            return values()
                .find { enum -> enum.label == label }
        }
    }
}

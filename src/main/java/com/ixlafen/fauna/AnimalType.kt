package com.ixlafen.fauna

enum class AnimalType(val label: String) {
    Dog("DOG"),
    Cat("CAT"),
    Rodent("RODENT")
    ;
    companion object {
        @JvmStatic
        fun valueOfLabel(label: String): AnimalType? = values().find {
            it.label == label
        }
    }
}

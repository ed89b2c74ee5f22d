package com.ixlafen.fauna.animalCreate

import com.ixlafen.fauna.type.AnimalType

/**
 * Field values as chosen and typed. No validation or formatting is applied here.
 */
data class AnimalCreateInputUIState(
    val type: AnimalType,
    val identificationNumber: String,
    val identificationNumberConfirm: String
)

package com.ixlafen.fauna.animalCreate

import com.ixlafen.fauna.type.AnimalType

fun AnimalCreateInputUIState.dogTypeChosen(): Boolean {
    return type == AnimalType.DOG
}

/**
 * Requires a non-empty identification number that exactly matches its confirmation field.
 */
fun AnimalCreateInputUIState.canBeCreated(): Boolean {
    return !identificationNumber.isEmpty() && identificationNumber == identificationNumberConfirm
}

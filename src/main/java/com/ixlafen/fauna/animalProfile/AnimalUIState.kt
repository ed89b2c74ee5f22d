/*
 * States of the profile's animal section, where NoAnimal means the loaded household has none.
 */
package com.ixlafen.fauna.animalProfile

sealed interface AnimalUIState {
    object Loading : AnimalUIState
    object Error : AnimalUIState
    object NoAnimal : AnimalUIState
    data class Success(val animalData: AnimalData) : AnimalUIState
}

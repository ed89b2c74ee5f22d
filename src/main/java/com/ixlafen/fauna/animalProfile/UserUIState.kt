/*
 * Loading and Error carry no data, and only Success holds the animal list.
 */
package com.ixlafen.fauna.animalProfile

sealed interface UserUIState {
    object Loading : UserUIState

    object Error: UserUIState

    data class Success(val animals: List<AnimalData>) : UserUIState
}

/*
 * States of the merged card list, where NoCards replaces an empty Success.
 */
package com.ixlafen.fauna.animalProfile

sealed interface CardsUIState {
    object Loading : CardsUIState
    object Error : CardsUIState
    object NoCards : CardsUIState
    data class Success(val cardUIStates: List<CardUIState>) : CardsUIState
}

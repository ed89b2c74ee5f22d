/*
 * Bundles the animal and card states for the profile screen, and both default to Loading.
 */
package com.ixlafen.fauna.animalProfile

data class AnimalProfileUIState(
    val animalUIState: AnimalUIState = AnimalUIState.Loading,
    val cardsUIState: CardsUIState = CardsUIState.Loading,
)

package com.ixlafen.fauna.animalCreate

import com.ixlafen.fauna.login.UIState
import com.ixlafen.fauna.type.AnimalType

/**
 * The defaults match the view model's starting flows: Initial result, a dog and empty fields.
 */
data class AnimalCreateUIState(
    val result: UIState = UIState.Initial,
    val inputUIState: AnimalCreateInputUIState = AnimalCreateInputUIState(
        type = AnimalType.DOG,
        identificationNumber = "",
        identificationNumberConfirm = ""
    )
)

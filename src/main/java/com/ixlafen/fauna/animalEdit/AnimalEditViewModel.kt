package com.ixlafen.fauna.animalEdit

import com.ixlafen.fauna.login.UIState

fun AnimalEditScreenUiState.savedAnimal(): Boolean {
    return editAnimal is UIState.Success
}

/**
 * Submit is blocked while a save is in progress or after it succeeds; after an error it is enabled
 * again so the user can retry.
 */
fun AnimalEditScreenUiState.submitEnabled(): Boolean {
    return when (editAnimal) {
        UIState.Loading -> {
            false
        }

        UIState.Success -> {
            false
        }

        UIState.Error -> {
            true
        }

        UIState.Initial -> {
            true
        }
    }
}

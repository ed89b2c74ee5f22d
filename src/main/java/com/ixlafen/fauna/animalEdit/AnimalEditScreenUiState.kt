/*
 * Holds the edit form's save status and its three text fields, which start empty and without
 * errors.
 */
package com.ixlafen.fauna.animalEdit

import com.ixlafen.fauna.login.UIState

data class AnimalEditScreenUiState(
    val editAnimal: UIState = UIState.Initial,
    val name: TextFieldUiState = TextFieldUiState("", false),
    val race: TextFieldUiState = TextFieldUiState("", false),
    val dateOfBirth: TextFieldUiState = TextFieldUiState("", false)
)

package com.ixlafen.fauna.login

import com.ixlafen.fauna.util.ValidationUiState

/**
 * A new screen starts with the login Initial and the code InValid.
 */
data class AccessCodeScreenUiState(
    val login: UIState = UIState.Initial,
    val accessCodeValidation: ValidationUiState = ValidationUiState.InValid
)

/**
 * The field shows an error when the server refused the code.
 */
fun isError(state: AccessCodeScreenUiState): Boolean =
    state.login is UIState.Error

/**
 * A code of at least four characters can be sent while no login is running.
 */
fun submitEnabled(state: AccessCodeScreenUiState): Boolean =
    state.accessCodeValidation == ValidationUiState.Valid && state.login !is UIState.Loading

/**
 * True once the code was accepted and the token stored.
 */
fun AccessCodeScreenUiState.receivedAccessCode(): Boolean =
    login is UIState.Success

package com.ixlafen.fauna.login

import com.ixlafen.fauna.util.ValidationUiState

/**
 * A new screen starts with the request Initial and the number InValid.
 */
data class PhoneNumberScreenUiState(
    val requestPhoneNumber: UIState = UIState.Initial,
    val phoneNumberValidation: ValidationUiState = ValidationUiState.InValid
)

/**
 * The field shows an error when the server refused the request.
 */
fun isError(state: PhoneNumberScreenUiState): Boolean =
    state.requestPhoneNumber is UIState.Error

/**
 * A valid number can be sent while no request is running.
 */
fun submitEnabled(state: PhoneNumberScreenUiState): Boolean =
    state.phoneNumberValidation == ValidationUiState.Valid && state.requestPhoneNumber !is UIState.Loading

/**
 * True once the server has sent a login code to the number.
 */
fun receivedAccessCode(state: PhoneNumberScreenUiState): Boolean =
    state.requestPhoneNumber is UIState.Success

package com.ixlafen.fauna.login

import com.ixlafen.fauna.util.ValidationUiState

/**
 * A new screen starts with the request Initial and the number InValid.
 */
data class PhoneNumberScreenUiState(
    val requestPhoneNumber: UIState = UIState.Initial,
    val phoneNumberValidation: ValidationUiState = ValidationUiState.InValid
)

/*
 * Single objects stand for the two states, so states compare by identity and carry no message.
 */
package com.ixlafen.fauna.util

/**
 * Whether an input field's value passes its screen's rule.
 */
sealed class ValidationUiState {
    object Valid : ValidationUiState()
    object InValid : ValidationUiState()
}

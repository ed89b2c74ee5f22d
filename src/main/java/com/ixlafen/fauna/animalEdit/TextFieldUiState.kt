/*
 * Pairs a text field's content with whether it is shown as invalid.
 */
package com.ixlafen.fauna.animalEdit

class TextFieldUiState(val value: String, val isError: Boolean)

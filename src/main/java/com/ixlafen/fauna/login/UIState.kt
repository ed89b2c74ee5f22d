/*
 * Four fixed request states; because the interface is sealed, a when over them can be exhaustive.
 */
package com.ixlafen.fauna.login

/**
 * State of one request made from a screen.
 */
sealed interface UIState {
    object Initial : UIState
    object Loading : UIState
    object Success : UIState
    object Error : UIState
}

/*
 * Update, Loading and NoUpdate are data-free singletons, so a when can match them exhaustively.
 */
package com.ixlafen.fauna.animalProfile

sealed interface UpdateAppUIState {
    object Update : UpdateAppUIState

    object Loading : UpdateAppUIState

    object NoUpdate : UpdateAppUIState
}

/*
 * Holds one lambda showing the loading component at full available width with the fetching-animals
 * message resource.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixlafen.fauna.R

internal val fetchingAnimalsLoading: @Composable () -> Unit = {
    LoadingComposable(Modifier.fillMaxWidth(), R.string.animal_profile_fetching_animals)
}

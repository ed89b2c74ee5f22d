/*
 * Holds one composable lambda with an empty body; invoking it emits nothing.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.runtime.Composable

internal val emptyBackdropContent: @Composable () -> Unit = {
}

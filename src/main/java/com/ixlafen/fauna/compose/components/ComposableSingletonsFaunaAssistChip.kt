/*
 * Holds two lambdas that render the same fixed chip text; the second also passes true.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.runtime.Composable

internal val chipNumberAssistChip: @Composable () -> Unit = {
    FaunaAssistChip("14566 5633")
}

internal val chipNumberAssistChipWithIcon: @Composable () -> Unit = {
    FaunaAssistChip("14566 5633", true)
}

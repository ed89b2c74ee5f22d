/*
 * Holds one lambda calling IconBackgroundEllipse with the drawable looked up for AnimalType.CAT
 * and primaryColors.c40.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.runtime.Composable
import com.ixlafen.fauna.compose.theme.primaryColors
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.util.drawable

internal val catIconBackgroundEllipse: @Composable () -> Unit = {
    IconBackgroundEllipse(drawable(AnimalType.CAT), primaryColors.c40)
}

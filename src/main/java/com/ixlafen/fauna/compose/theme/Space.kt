/*
 * Fixed dp values that give layouts one shared spacing scale.
 */
package com.ixlafen.fauna.compose.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing steps used for paddings and gaps.
 */
object Space {
    val SPACE8 = 8.dp
    val SPACE12 = 12.dp
    val SPACE16 = 16.dp
    val SPACE24 = 24.dp
    val SPACE32 = 32.dp
    val SPACE48 = 48.dp
}

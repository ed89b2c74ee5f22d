/*
 * Holds one shared lambda that shows the recommendations composable with both callbacks doing
 * nothing.
 */
package com.ixlafen.fauna.recommendations

import androidx.compose.runtime.Composable

object ComposableSingletonsRecommendationsComposableKt {
    @JvmField
    val recommendationsWithoutActions: (@Composable () -> Unit) =
        { RecommendationsComposable({}, {}) }
}

package com.ixlafen.fauna.recommendations

import androidx.compose.runtime.Composable
import com.ixlafen.fauna.content.content

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsRecommendationsListComposableKt {
    /**
     * Uses the shared content list, and item clicks are ignored.
     */
    @JvmField
    val lambda_1: (@Composable () -> Unit) =
        { RecommendationsListComposable(list = content, onClick = {}) }
}

package com.ixlafen.fauna.recommendations

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsRecommendationsComposableKt {
    /**
     * Both callbacks are no-ops, so interactions here do nothing.
     */
    @JvmField
    val lambda_1: (@Composable () -> Unit) =
        { RecommendationsComposable({}, {}) }
}

/*
 * Holds one shared lambda that renders the recommendations list from the content collection with a
 * click handler that does nothing.
 */
package com.ixlafen.fauna.recommendations

import androidx.compose.runtime.Composable
import com.ixlafen.fauna.content.content

object ComposableSingletonsRecommendationsListComposableKt {
    @JvmField
    val contentRecommendationsList: (@Composable () -> Unit) =
        { RecommendationsListComposable(list = content, onClick = {}) }
}

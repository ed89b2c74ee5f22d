package com.ixlafen.fauna.compose.components.card

import androidx.compose.runtime.Composable

/**
 * Uses the same sample number as the chip card, passed through numberDummy.
 */
object ComposableSingletonsTimelineCardKt {
    // Sample timeline card content
    internal val lambda_1: @Composable () -> Unit = {
        TimelineCard(numberDummy = "14566 5633")
    }
}

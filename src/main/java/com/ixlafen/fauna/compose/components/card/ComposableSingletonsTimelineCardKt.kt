package com.ixlafen.fauna.compose.components.card

import androidx.compose.runtime.Composable

/**
 * Uses the same sample number as the chip card, passed through chipNumber.
 */
object ComposableSingletonsTimelineCardKt {
    // Sample timeline card content
    internal val sample: @Composable () -> Unit = {
        TimelineCard(chipNumber = "14566 5633")
    }
}

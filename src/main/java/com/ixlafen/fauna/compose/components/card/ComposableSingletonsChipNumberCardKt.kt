package com.ixlafen.fauna.compose.components.card

import androidx.compose.runtime.Composable

/**
 * Supplies a fixed sample number so the chip card can be composed without real data.
 */
object ComposableSingletonsChipNumberCardKt {
    // Sample chip number card content
    internal val sample: @Composable () -> Unit = {
        FaunaCard("14566 5633")
    }
}

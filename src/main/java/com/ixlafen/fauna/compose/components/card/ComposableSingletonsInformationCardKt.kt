package com.ixlafen.fauna.compose.components.card

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both lambdas pass an empty click handler and 10 dp padding, so tapping either card does nothing.
 */
object ComposableSingletonsInformationCardKt {
    // Welcome card with a no-op click action
    internal val welcomeCard: @Composable () -> Unit = {
        InformationCard(welcomeCardComposableView, Modifier.padding(10.dp)) {}
    }

    // Recommendations card with a no-op click action
    internal val recommendationsCard: @Composable () -> Unit = {
        InformationCard(recommendationsCardComposableView, Modifier.padding(10.dp)) {}
    }
}

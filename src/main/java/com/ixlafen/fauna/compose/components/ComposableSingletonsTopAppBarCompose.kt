/*
 * Holds fixed lambdas for top app bars: an empty navigation slot, a back-arrow icon tinted with
 * the theme's onBackground colour, and two sample content bodies that apply the padding they
 * receive.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val emptyNavigationIcon: @Composable () -> Unit = {
}

internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.ArrowBack,
        contentDescription = "Close",
        tint = MaterialTheme.colorScheme.onBackground
    )
}

/**
 * Pads the text by the PaddingValues argument, so the caller decides the insets.
 */
internal val sampleTopAppBarContent: @Composable (PaddingValues) -> Unit = {
    Text("Some content", Modifier.padding(it))
}

internal val sampleGoBackTopAppBarContent: @Composable (PaddingValues) -> Unit = {
    Text("Some content", Modifier.padding(it))
}

/*
 * Holds one lambda that resolves the example title and body strings at composition time and passes
 * them to Tooltip.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

internal val exampleTooltip: @Composable () -> Unit = {
    Tooltip(
        title = stringResource(R.string.tooltip_title_example),
        body = stringResource(R.string.tooltip_body_text_example)
    )
}

/*
 * Renders a label above a value, or nothing when the value is missing. The Int overload resolves
 * its value as a string resource id and delegates to the String overload, which lays out both
 * texts in the shared color.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

@Composable
fun InfoItemComposable(
    modifier: Modifier = Modifier,
    label: String,
    value: Int?,
    color: Color = MaterialTheme.colorScheme.onPrimary
) {
    // A null id emits nothing, so stringResource is never called with it.
    if (value == null)
        return
    InfoItemComposable(modifier, label, stringResource(value), color)
}

@Composable
fun InfoItemComposable(
    modifier: Modifier = Modifier,
    label: String,
    value: String?,
    color: Color = MaterialTheme.colorScheme.onPrimary
) {
    // Blank text such as "  " also emits nothing, so a label never appears alone.
    if (value.isNullOrBlank())
        return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = color,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = value,
            color = color,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

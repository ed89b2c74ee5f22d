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
    title: String,
    body: Int?,
    color: Color = MaterialTheme.colorScheme.onPrimary
) {
    // A null resource id renders nothing; the resolved string still goes through the blank check
    // in the String overload.
    if (body == null)
        return
    InfoItemComposable(modifier, title, stringResource(body), color)
}

@Composable
fun InfoItemComposable(
    modifier: Modifier = Modifier,
    title: String,
    body: String?,
    color: Color = MaterialTheme.colorScheme.onPrimary
) {
    // Empty or whitespace-only text hides the whole item, title included, so no heading appears
    // without a body.
    if (body.isNullOrBlank())
        return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = color,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = body,
            color = color,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

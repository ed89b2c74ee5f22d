/*
 * Shows a string resource as a caption above a spinning progress indicator, stacked and centered
 * in a column, with a themed preview that uses the app name as the caption.
 */
package com.ixlafen.fauna.compose.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space

/**
 * The title is a string resource id rather than text, so the caption is looked up at composition
 * time in the current locale.
 */
@Composable
fun LoadingComposable(modifier: Modifier = Modifier, @StringRes title: Int) {
    // The caller's modifier is the only sizing or placement applied to the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.SPACE8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(id = title))
        // No progress value is passed, so the indicator keeps spinning for as long as this
        // composable is shown.
        CircularProgressIndicator()
    }
}

@Preview
@Composable
fun LoadingComposablePreview() {
    // Wrapped in FaunaTheme so the preview renders under the app's theme.
    FaunaTheme {
        LoadingComposable(title = R.string.app_name)
    }
}

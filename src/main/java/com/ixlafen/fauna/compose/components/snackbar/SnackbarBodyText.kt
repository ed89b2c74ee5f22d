package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.compose.theme.FaunaTheme

/**
 * <p>
 * A body text composable for snackbars.
 * </p>
 * @param padding the dp value to pad the body text from the header text.
 * @param bodyText the text to display.
 */
@Composable
fun BodyText(padding: Dp = 0.dp, bodyText: String) {
    // The color and typography are read inside FaunaTheme, not from the caller's theme.
    FaunaTheme {
        // Padding is applied only on top, so the default of 0 dp sits flush under the header.
        Text(
            text = bodyText,
            modifier = Modifier.padding(top = padding),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

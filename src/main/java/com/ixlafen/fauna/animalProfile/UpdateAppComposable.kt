/*
 * Shows a full-screen update prompt: a tinted backdrop centring a white rounded card with a title
 * and one button. The composable keeps no state, and the button hands its click straight to the
 * caller's navigateToPlayStore callback. The preview renders it in the app theme with an empty
 * callback.
 */
package com.ixlafen.fauna.animalProfile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space

@Composable
fun UpdateAppComposable(navigateToPlayStore: () -> Unit) {
    // Popup draws in its own layer above the window, so the prompt covers the existing content.
    Popup(
        alignment = Alignment.Center
    ) {
        // Fills the popup so the tinted backdrop hides everything beneath it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.secondaryContainer),
            contentAlignment = Alignment.Center
        ) {
            // Modifier order matters: the outer padding separates the card from the edges, the
            // clip rounds the white background, and the inner padding insets the content.
            Column(
                modifier = Modifier
                    .padding(Space.SPACE24)
                    .clip(shape = RoundedCornerShape(15.dp))
                    .background(Color.White)
                    .padding(Space.SPACE16),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.dialog_fragment_update_app_title),
                    modifier = Modifier.padding(Space.SPACE16),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // Nothing here hides the popup after a click, so it stays until the caller stops
                // composing it.
                Button(onClick = navigateToPlayStore) {
                    Text(stringResource(R.string.dialog_fragment_update_app_action_button))
                }
            }
        }
    }
}

@Preview
@Composable
fun UpdateAppComposablePreview() {
    FaunaTheme {
        UpdateAppComposable { }
    }
}

/*
 * Draws a tooltip card with a header row, holding the title beside a close icon, above a body
 * text. Only the top corners are rounded; the bottom corners of the shape default to zero, so they
 * stay square. Both sections paint the theme's onPrimary color behind their content. The component
 * holds no state: tapping the icon only calls the callback, so hiding the tooltip is up to the
 * caller.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space

@Composable
fun Tooltip(onCloseTapped: () -> Unit = {}, title: String, body: String) {
    Card(
        shape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp,
        )
    ) {
        Column {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.onPrimary)
            ) {
                Row(Modifier.align(Alignment.Center)) {
                    // This box is the only weighted child in the Row, so the unweighted icon box
                    // is measured first and this box takes all the width that is left, whatever
                    // the 0.8 value.
                    Box(
                        Modifier
                            .weight(0.8f)
                            .padding(
                                start = Space.SPACE24,
                                top = Space.SPACE24
                            )
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Column {
                                Text(
                                    text = title,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.headlineSmall
                                )
                            }
                        }
                    }

                    // The top and end padding here mirror the title's top and start padding, so
                    // the icon sits 24 dp in from the card's edge.
                    Box(
                        Modifier.padding(
                            top = Space.SPACE24,
                            end = Space.SPACE24
                        )
                    ) {
                        Row(Modifier.align(Alignment.CenterEnd)) {
                            Image(
                                painter = painterResource(R.drawable.close),
                                stringResource(R.string.tooltip_close_icon_description),
                                modifier = Modifier.clickable { onCloseTapped() })
                        }
                    }
                }
            }

            Box(
                Modifier
                    .background(MaterialTheme.colorScheme.onPrimary)
                    .padding(horizontal = Space.SPACE24, vertical = Space.SPACE24)
            ) {
                Text(
                    text = body,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

@Preview
@Composable
fun TooltipPreview() {
    FaunaTheme {
        // No close handler is given, so the default no-op runs when the icon is tapped.
        Tooltip(title = "Estimate upload time", body = "Use this tool to find out how long an upload will take based on your current connection speed.")
    }
}

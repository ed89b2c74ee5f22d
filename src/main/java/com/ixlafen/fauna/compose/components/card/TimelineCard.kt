/*
 * Renders a tappable Material card that shows a tinted pill icon, a localized title and a chip
 * number, with an arrow icon button at the trailing edge. Both the card surface and the arrow
 * button call the same onTapped callback, so the caller handles both with one action. The preview
 * wraps the card in FaunaTheme with a sample chip number so the theme's colors, shapes and
 * typography apply.
 */
package com.ixlafen.fauna.compose.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.button.FaunaIconButton
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space

/**
 * Displays chipNumber as given, with no formatting or validation, so an empty string leaves the
 * second text line blank. onTapped defaults to a no-op, which lets callers such as the preview
 * omit it.
 */
@Composable
fun TimelineCard(
    onTapped: () -> Unit = {},
    chipNumber: String
) {
    Card(modifier = Modifier.clickable(onClick = { onTapped() }), shape = MaterialTheme.shapes.small) {
        // The IntrinsicSize.Min height gives this box a bounded height equal to its content's
        // minimum intrinsic height. That is what lets the inner Column's fillMaxHeight and
        // SpaceEvenly spread the two texts across the icon's height. Because background comes
        // before padding, the color also fills the SPACE16 inset.
        Box(modifier = Modifier
            .height(IntrinsicSize.Min)
            .background(color = MaterialTheme.colorScheme.onPrimary)
            .padding(Space.SPACE16)
            .fillMaxWidth()) {


            Row(verticalAlignment = Alignment.CenterVertically) {
                // This is the only weighted child in the row, so its share is 0.9 / 0.9 = 1. It
                // takes all the width left after the arrow box is measured, which pushes the
                // button to the far end.
                Box(modifier = Modifier.weight(0.9f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.pill),
                            contentDescription = stringResource(R.string.pill_icon_description),
                            modifier = Modifier.padding(end = Space.SPACE16),
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
                        )


                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.SpaceEvenly,
                            content = {
                                Text(
                                    text = stringResource(R.string.chipnumber_title),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.titleMedium
                                )

                                Text(
                                    text = chipNumber,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall

                                )
                            })
                    }
                }


                Box {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The button is passed the same onTapped as the card, through a wrapping
                        // lambda.
                        FaunaIconButton(
                            {onTapped()}, MaterialTheme.colorScheme.primaryContainer, false,
                            R.drawable.arrow_right
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun TimelineCardPreview() {
    FaunaTheme {
        // Only chipNumber is supplied; onTapped keeps its no-op default.
        TimelineCard(chipNumber = "234-345678")
    }
}

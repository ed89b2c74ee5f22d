/*
 * Draws a rounded promotional card whose title, body, button label and picture all come from one
 * CardComposableView built from Android string and drawable resource ids. Two ready-made
 * configurations are declared at top level and passed into InformationCard. InformationCard
 * resolves the ids while composing and hands the button click straight back to the caller. Each
 * preview wraps one configuration in FaunaTheme so the card picks up the theme's colours and
 * typography.
 */
package com.ixlafen.fauna.compose.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme

/**
 * Holds only resource ids, so the text is resolved when the card composes and follows the current
 * locale.
 */
val welcomeCardComposableView = CardComposableView(
    title = R.string.welcome_card_title,
    body = R.string.welcome_card_body,
    buttonText = R.string.welcome_card_button_text,
    image = R.drawable.ic_man_cat
)

/**
 * Same structure as the welcome card, with its own strings and drawable.
 */
val recommendationsCardComposableView = CardComposableView(
    title = R.string.content_front_page_card_title,
    body = R.string.content_front_page_card_body,
    buttonText = R.string.content_front_page_card_button_text,
    image = R.drawable.ic_woman_cat
)

/**
 * The caller's modifier goes only on the outer Box, so placement and outer spacing stay under the
 * caller's control while the card's size and shape are fixed inside it.
 */
@Composable
fun InformationCard(cardComposableView: CardComposableView, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(modifier = modifier) {
        // Clipping comes before the background so the horizontal gradient, which runs from primary
        // to primaryVariant, is cut to the 15dp corners; swapping the two calls would paint square
        // corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            MaterialTheme.colors.primary,
                            MaterialTheme.colors.primaryVariant,
                        )
                    )
                )
                .height(185.dp)
                .fillMaxWidth()
        ) {
            // The 1f and 0.5f weights split the row two to one: a 300dp wide card gives the text
            // column 200dp and the image box 100dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                ) {
                    // The 10dp padding and 10dp spacing keep the title, body and button apart; the
                    // texts use onPrimary so they read against the gradient.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(10.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text(
                            text = stringResource(id = cardComposableView.title),
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.h6
                        )
                        Text(
                            text = stringResource(id = cardComposableView.body),
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.caption
                        )
                        // The card has no click handling of its own; only this button triggers the
                        // caller's lambda.
                        Button(
                            onClick = onClick,
                            modifier = Modifier.background(
                                Color.Transparent
                            )
                        ) {
                            Text(stringResource(id = cardComposableView.buttonText))
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(0.5f)
                ) {
                    // The image has a fixed 150dp size and is anchored to the bottom-end corner of
                    // its weighted box.
                    Image(
                        painterResource(id = cardComposableView.image),
                        "Man with cat",
                        Modifier
                            .size(150.dp)
                            .align(Alignment.BottomEnd)
                    )
                }
            }

        }
    }
}

/**
 * The empty trailing lambda fills the onClick slot, so clicks do nothing in the preview.
 */
@Preview
@Composable
fun CardComposablePreview() {
    FaunaTheme {
        InformationCard(welcomeCardComposableView) {
        }
    }
}

/**
 * Previews the second configuration under the same theme with a no-op click.
 */
@Preview
@Composable
fun CardComposableContentPreview() {
    FaunaTheme {
        InformationCard(recommendationsCardComposableView) {
        }
    }
}

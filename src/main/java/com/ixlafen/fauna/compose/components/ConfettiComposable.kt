/*
 * Renders a full-height celebration screen: a header with the app logo and a title, above a white
 * rounded card holding an optional subtitle and a large circled icon, with a confetti burst added
 * when enabled. The confetti party is assembled on each composition from a fixed color list, one
 * particle size and a timed emitter. It is then passed to KonfettiView only when showConfetti is
 * true.
 */
package com.ixlafen.fauna.compose.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size
import java.util.concurrent.TimeUnit

/**
 * Emits the Surface and the KonfettiView as siblings in the caller's layout, so whether the
 * confetti overlaps the card depends on that parent.
 */
@Composable
fun ConfettiComposable(modifier: Modifier = Modifier, @StringRes title: Int, @DrawableRes icon: Int, subtitle: String? = null, showConfetti: Boolean = true) {
    // Each particle takes one of these seven color ints.
    val confettiColors = listOf(
        0xF528D4,
        0xF56E43,
        0x4B3FDE,
        0xFD0000,
        0x4C7B62,
        0xFFB700,
        0x9EBD7F
    )
    val sizes = listOf(Size.MEDIUM)
    // Spreads at most 300 particles over three seconds, roughly 100 per second.
    val emitting = Emitter(3, TimeUnit.SECONDS).max(300)
    // In Konfetti an angle of 270 points up, and a spread of 180 fans particles across 180 to 360
    // degrees, from left through up to right.
    val party = Party(
        angle = 270,
        spread = 180,
        colors = confettiColors,
        size = sizes,
        emitter = emitting
    )

    Surface(modifier = modifier
        .background(colorResource(R.color.green_200))
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(20.dp)) {

        Column(
            modifier = Modifier
                .background(colorResource(R.color.green_200)),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {

            // The weights 0.1 and 0.2 split the Column's height 1:2, so this header gets a third
            // and the card below gets two thirds.
            Column(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .weight(0.1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Unspecified tint keeps the drawable's own colors instead of tinting it with the
                // content color.
                Icon(painter = painterResource(R.drawable.ic_fauna_logo_resource),
                    contentDescription = "FaunaLogo",
                    modifier = Modifier
                        .size(75.dp),
                    tint = Color.Unspecified
                )
                Text(text = stringResource(id = title),
                    modifier = Modifier.padding(top = 5.dp),
                    style = MaterialTheme.typography.headlineLarge,
                    textAlign = TextAlign.Center
                )
            }

            Column(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(Color.White)
                    .weight(0.2f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {

                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                ) {

                    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        // With a null subtitle, neither the text nor its 15dp bottom gap is drawn.
                        subtitle?.let {
                            Text(text = it,
                                modifier = Modifier.padding(bottom = 15.dp),
                                style = MaterialTheme.typography.titleMedium
                            )
                        }

                        // Modifier order matters: the circle is drawn before the 60dp padding, so
                        // it spans 60 + 180 + 60 = 300dp around the 180dp icon.
                        Icon(painter = painterResource(id = icon),
                            contentDescription = "Icon",
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colorScheme.secondaryContainer,
                                    CircleShape
                                )
                                .padding(60.dp)
                                .size(180.dp),
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
    }

    // When false, only the static layout is shown and the party built above goes unused.
    if (showConfetti) {
        KonfettiView(
            modifier = Modifier.fillMaxSize(),
            parties = listOf(party)
        )
    }
}

/**
 * Relies on the defaults, so the preview has no subtitle and does include confetti.
 */
@Preview
@Composable
fun ConfettiPreview() {
    ConfettiComposable(modifier = Modifier, title = R.string.animal_created_title, icon = R.drawable.ic_animal_created)
}

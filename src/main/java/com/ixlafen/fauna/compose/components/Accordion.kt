/*
 * Builds an expandable card that shows a title header and, when opened, a body with a heading and
 * text, all taken from string resources. Accordion owns the only state, a remembered expanded flag
 * that starts false, and passes it down to AccordionHeader along with a callback that flips it.
 * The header reacts by turning its arrow and squaring its lower corners. Below the header,
 * AnimatedVisibility adds or removes AccordionContent, whose card rounds only its bottom corners
 * so the two cards read as one shape.
 */
package com.ixlafen.fauna.compose.components

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.button.FaunaIconButton
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space

/**
 * Holds no state of its own: the caller supplies isExpanded, and taps on either the card or the
 * arrow button call onTapped.
 */
@Composable
fun AccordionHeader(
    isExpanded: Boolean = false,
    @StringRes title: Int,
    onTapped: () -> Unit = {},
) {
    // Animates toward 180 when expanded and back to 0 when collapsed, so the arrow turns smoothly
    // instead of jumping.
    val degrees by animateFloatAsState(targetValue = if (isExpanded) 180F else 0F)
    // When expanded, only the top corners are rounded, leaving a flat bottom edge that meets the
    // content card below; when collapsed, the theme's small shape rounds all four corners.
    val shape = if (isExpanded) RoundedCornerShape(
        topStart = 8.dp,
        topEnd = 8.dp
    ) else MaterialTheme.shapes.small
    Card(
        modifier = Modifier
            .clickable { onTapped() },
        shape = shape
    ) {
        Box(
            Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.onPrimary)
        ) {
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .align(Alignment.Center)
                    .padding(all = Space.SPACE16),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This is the only weighted child in the Row, so it takes all the width left after
                // the arrow box is measured, whatever the .9f value is.
                Box(Modifier.weight(.9f)) {
                    Text(
                        color = MaterialTheme.colorScheme.onBackground,
                        text = stringResource(title),
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.padding(bottom = 2.dp)
                    )
                }
                Box {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.align(Alignment.CenterEnd)
                    ) {
                        // Receives the same onTapped as the card's clickable, and only the image
                        // is rotated, so the button's own bounds stay fixed.
                        FaunaIconButton(onTapped, MaterialTheme.colorScheme.primaryContainer,
                            icon = R.drawable.direction_down,
                            imageModifier = Modifier.rotate(degrees))
                    }
                }
            }
        }
    }
}

/**
 * Shows static body text with no state, squaring its top corners so it sits flush under an
 * expanded header.
 */
@Composable
fun AccordionContent(@StringRes bodyTitle: Int, @StringRes bodyText: Int) {
    Card(
        shape = RoundedCornerShape(
            bottomStart = 8.dp, bottomEnd = 8.dp
        )
    ) {
        Box(
            Modifier
                .background(MaterialTheme.colorScheme.onPrimary)
                .padding(start = Space.SPACE16, end = Space.SPACE16)
                .padding(bottom = Space.SPACE24)
        ) {
            Column(
                modifier = Modifier
                    .padding(start = Space.SPACE16, end = Space.SPACE16)
                    .padding(bottom = Space.SPACE24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(bodyTitle),
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.outline
                )
                Text(
                    text = stringResource(bodyText),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

        }
    }
}

@Composable
fun Accordion(
    @StringRes title: Int,
    @StringRes bodyTitle: Int,
    @StringRes bodyText: Int
) {
    // Whether the body is shown below the header
    var expanded by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Flipping expanded recomposes this function, which feeds the new value to both the header
        // and AnimatedVisibility.
        AccordionHeader(isExpanded = expanded, title = title, onTapped = { expanded = !expanded })
        // Uses the library's default enter and exit transitions; once the exit finishes, the
        // content leaves the composition.
        AnimatedVisibility(visible = expanded) {
            AccordionContent(bodyTitle = bodyTitle, bodyText = bodyText)
        }
    }
}

/**
 * Because isExpanded defaults to false, this preview shows the collapsed header with the arrow at
 * 0 degrees.
 */
@Preview(
    showBackground = true,
)
@Composable
fun AccordionHeaderPreview() {
    FaunaTheme() {
        AccordionHeader(title = R.string.mobile_navbar_logs_tab)
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun AccordionContentPreview() {
    FaunaTheme() {
        AccordionContent(
            bodyTitle = R.string.application_permission_fallback_title,
            bodyText = R.string.application_permission_fallback_description
        )
    }
}

@Preview(
    showBackground = true,
)
/**
 * Renders the full accordion collapsed, because the remembered flag starts false.
 */
@Composable
fun AccordionPreview() {
    FaunaTheme() {
        Accordion(
            title = R.string.mobile_navbar_logs_tab,
            bodyTitle = R.string.application_permission_fallback_title,
            bodyText = R.string.application_permission_fallback_description
        )
    }
}

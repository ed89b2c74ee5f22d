/*
 * Draws a clickable, raised card with an icon above a label, and colors it by the chosen flag. The
 * caller holds the state. A click only calls onClick, so the card looks different only when the
 * caller passes a new chosen value.
 */
package com.ixlafen.fauna.compose.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixlafen.fauna.compose.components.IconBackgroundEllipse
import com.ixlafen.fauna.compose.theme.primaryColors

/**
 * A button that can be toggled between two states
 */
@Composable
fun ToggleButton(
    @DrawableRes imageResource: Int,
    onClick: () -> Unit,
    chosen: Boolean,
    label: String,
    modifier: Modifier = Modifier,
) {
    // The 10dp padding comes after the caller's modifier, so it acts as outer spacing inside any
    // size the caller sets.
    Card(
        onClick = onClick,
        modifier = modifier
            .padding(10.dp),
        shape = MaterialTheme.shapes.small,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 5.dp
        )
    ) {
        val color = if (chosen) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }

        // Text color is paired with the fill color so the label stays readable in both states.
        val onColor = if (chosen) {
            MaterialTheme.colorScheme.onPrimary
        } else {
            MaterialTheme.colorScheme.onBackground
        }

        // Background is applied before padding, so the color also fills the 20dp inset.
        Column(
            modifier = Modifier
                .background(color)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon and label split the column height 0.7 to 0.3, for example 70dp and 30dp of
            // 100dp. The icon tint does not change with chosen.
            IconBackgroundEllipse(
                image = imageResource,
                tint = primaryColors.c40,
                modifier = Modifier.weight(0.7f)
            )
            Text(
                text = label,
                modifier = Modifier.weight(0.3f),
                color = onColor
            )
        }
    }
}

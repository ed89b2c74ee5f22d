/*
 * Holds fixed composable lambdas for a filter UI: two text labels in the theme's bodyMedium style,
 * two images whose descriptions come from string resources, and a sample card given three
 * placeholder items.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

/**
 * Typography is read at composition, so the label follows whichever MaterialTheme is active where
 * the lambda is invoked.
 */
internal val filterTypeLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.type_label),
        style = MaterialTheme.typography.bodyMedium
    )
}

internal val filterDownArrowIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.direction_down),
        contentDescription = stringResource(R.string.filter_down_arrow_icon_description)
    )
}

internal val filterDateLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.date_label),
        style = MaterialTheme.typography.bodyMedium
    )
}

internal val filterCalendarIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.calender),
        contentDescription = stringResource(R.string.calender_icon_description)
    )
}

/**
 * A new three-item list is created on each invocation.
 */
internal val sampleFilterCard: @Composable () -> Unit = {
    FilterCard(listOf("Item1", "Item2", "Item3"))
}

package com.ixlafen.fauna.compose.components.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.Space

/**
 * Renders only the label, using contentColor when enabled and disabledContentColor otherwise, in
 * the labelLarge style that all three variants share.
 */
@Composable
internal fun TextButtonContent(
    contentColor: Color,
    disabledContentColor: Color,
    text: String,
    enabled: Boolean
) {
    Text(
        text,
        color = if (enabled) contentColor else disabledContentColor,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * Emits an optional icon and then the label, and tints the icon with the same enabled-dependent
 * color as the text so the two always match.
 */
@Composable
internal fun LeftIconButtonContent(
    contentColor: Color,
    disabledContentColor: Color,
    text: String,
    icon: Int?,
    enabled: Boolean
) {
    // A null icon skips the Image entirely, but the label below still keeps its start padding.
    icon?.let {
        Image(
            painter = painterResource(id = it),
            contentDescription = stringResource(id = getIconDescription(icon)),
            colorFilter = ColorFilter.tint(color = if (enabled) contentColor else disabledContentColor)
        )
    }
    // The SPACE8 start padding separates the label from the icon emitted before it.
    Text(
        text, modifier = Modifier.padding(
            start = Space.SPACE8
        ), color = if (enabled) contentColor else disabledContentColor,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * Mirrors LeftIconButtonContent: the label with end padding comes first, then the optional icon.
 */
@Composable
internal fun RightIconButtonContent(
    contentColor: Color,
    disabledContentColor: Color,
    text: String,
    icon: Int?,
    enabled: Boolean
) {
    Text(
        text,
        modifier = Modifier.padding(
            end = Space.SPACE8
        ),
        color = if (enabled) contentColor else disabledContentColor,
        style = MaterialTheme.typography.labelLarge,
    )
    // If icon is null, no Image is emitted, but the label's end padding remains.
    icon?.let {
        Image(
            painter = painterResource(id = it),
            contentDescription = stringResource(id = getIconDescription(icon)),
            colorFilter = ColorFilter.tint(color = if (enabled) contentColor else disabledContentColor)
        )
    }
}

/**
 * Returns the string resource id used as an icon's content description; the icon argument does not
 * affect the result.
 */
fun getIconDescription(icon: Int): Int {
    return R.string.add_button_icon_description
}

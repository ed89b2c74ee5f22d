/*
 * Draws a pill-shaped Material 3 button. Its container color is worked out from whether the button
 * is enabled and whether it is pressed, and its content uses one of three layouts, chosen by which
 * icon resource is given. A remembered interaction source is shared with the Button so that its
 * press state can drive the color, and a press recomposes the button with the new color. The
 * preview functions render the button's variants inside FaunaTheme.
 */
package com.ixlafen.fauna.compose.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space
import com.ixlafen.fauna.compose.theme.buttonQuinary
import com.ixlafen.fauna.compose.theme.buttonSecondary

@Composable
fun FaunaButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    text: String,
    @DrawableRes iconLeft: Int? = null,
    @DrawableRes iconRight: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Content color always comes from the theme's onPrimary, whatever backgroundColor is passed,
    // so a custom background leaves text and icon tint unchanged. The disabled tint sets alpha to
    // 0.3 outright rather than scaling the existing alpha.
    val contentColor = MaterialTheme.colorScheme.onPrimary
    val contentColorDisabled = contentColor.copy(alpha = 0.3f)

    // The pressed flag follows the button's own presses; it starts false, so the normal
    // backgroundColor is shown first.
    val interactionSource = remember { MutableInteractionSource() }
    val buttonPressed = interactionSource.collectIsPressedAsState()

    // Chooses the container color. When disabled, it is backgroundColor with alpha replaced by
    // 0.2, so an opaque color and a half-transparent one both end at 0.2. When enabled and
    // pressed, it is the theme's onPrimaryContainer. Otherwise it is backgroundColor unchanged. It
    // reads buttonPressed during composition, so each press change recomposes with the new value.
    @Composable
    fun getBackgroundColor(): Color = if (enabled) {
        if (buttonPressed.value) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            backgroundColor
        }
    } else {
        backgroundColor.copy(alpha = 0.2f)
    }

    // Both container slots receive the same already-resolved color, so the disabled fade comes
    // from getBackgroundColor and not from Button's own disabled styling.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = getBackgroundColor(),
        disabledContainerColor = getBackgroundColor(),
        disabledContentColor = contentColorDisabled,
    )

    // Passing the same interactionSource here is what feeds buttonPressed. With a separate source,
    // the pressed flag would stay false and the pressed color would never show.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        interactionSource = interactionSource,
        colors = buttonColors,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(Space.SPACE8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // iconLeft takes precedence, so iconRight is used only when iconLeft is null, and with
            // neither icon a text-only layout is drawn. Every branch receives both content colors
            // and the enabled flag, so it can choose its own tint.
            if (iconLeft != null) {
                LeftIconButtonContent(
                    contentColor = contentColor,
                    disabledContentColor = contentColorDisabled,
                    text = text,
                    icon = iconLeft,
                    enabled = enabled)
            } else if (iconRight != null) {
                RightIconButtonContent(
                    contentColor = contentColor,
                    disabledContentColor = contentColorDisabled,
                    text = text,
                    icon = iconRight,
                    enabled = enabled)
            } else {
                TextButtonContent(
                    contentColor = contentColor,
                    disabledContentColor = contentColorDisabled,
                    text = text,
                    enabled = enabled)
            }
        }
    }
}

/**
 * Shows the three theme background colors one above another, with the last one stretched to full
 * width to show how the button fills its width.
 */
@Preview(showBackground = true)
@Composable
fun ButtonPreview() {
    FaunaTheme {
        Column (
            verticalArrangement = Arrangement.spacedBy(Space.SPACE12),
        ) {
            FaunaButton(
                modifier = Modifier,
                backgroundColor = MaterialTheme.colorScheme.primary,
                text = "Button"
            )
            FaunaButton(
                modifier = Modifier,
                backgroundColor = MaterialTheme.colorScheme.buttonSecondary,
                text = "Button"
            )
            FaunaButton(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = MaterialTheme.colorScheme.buttonQuinary,
                text = "Button"
            )
        }
    }
}

/**
 * Shows the left-icon layout on the primary and secondary backgrounds.
 */
@Preview(showBackground = true)
@Composable
fun ButtonWithLeftIconPreview() {
    FaunaTheme {
        Column (
            verticalArrangement = Arrangement.spacedBy(Space.SPACE12),
        ) {
            FaunaButton(
                modifier = Modifier,
                backgroundColor = MaterialTheme.colorScheme.primary,
                text = "Button",
                iconLeft = R.drawable.ic_added_to_cart_white,
            )
            FaunaButton(
                modifier = Modifier,
                backgroundColor = MaterialTheme.colorScheme.buttonSecondary,
                text = "Button",
                iconLeft = R.drawable.ic_added_to_cart_white
            )
        }
    }
}

/**
 * Shows disabled buttons with and without an icon, so the 0.2 container alpha and 0.3 content
 * alpha can be checked.
 */
@Preview(showBackground = true)
@Composable
fun ButtonDisabledPreview() {
    FaunaTheme {
        Column (
            verticalArrangement = Arrangement.spacedBy(Space.SPACE12),
        ) {
            FaunaButton(
                modifier = Modifier,
                backgroundColor = MaterialTheme.colorScheme.buttonSecondary,
                text = "Button",
                enabled = false,
            )
            FaunaButton(
                modifier = Modifier,
                backgroundColor = MaterialTheme.colorScheme.buttonSecondary,
                text = "Button",
                iconLeft = R.drawable.ic_added_to_cart_white,
                enabled = false,
            )
        }
    }
}

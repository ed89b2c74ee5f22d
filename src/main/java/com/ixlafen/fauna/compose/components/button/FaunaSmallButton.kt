/*
 * Draws a pill-shaped Material 3 button for a short label, with an optional icon on one side. The
 * button owns an interaction source, passes it to Button, and reads the pressed state back from it
 * to pick the container color while the button is held. Padding and content depend on which icon
 * is given, and the row's content comes from one of three helper composables. Previews at the end
 * render each variant inside FaunaTheme.
 */
package com.ixlafen.fauna.compose.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space

/**
 * The default backgroundColor is surfaceTint at zero alpha, so an unstyled button has no visible
 * fill until it is pressed. contentColor is not passed to buttonColors; it goes only to the
 * content helpers.
 */
@Composable
fun FaunaSmallButton(
    onClick: () -> Unit,
    text: String,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceTint.copy(alpha = 0f),
    @DrawableRes iconLeft: Int? = null,
    @DrawableRes iconRight: Int? = null,
    enabled: Boolean = true,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    disabledContentColor: Color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
    padding: PaddingValues = PaddingValues(horizontal = 0.dp)
) {
    // The source is remembered so it survives recomposition. Because Button receives this same
    // instance, isPressed follows the real touch state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // IntrinsicSize.Min shrinks the button to its content's minimum intrinsic width, so the
    // fillMaxWidth row inside fills only that width instead of the parent's.
    val modifier =
        Modifier
            .padding(padding)
            .width(IntrinsicSize.Min)

    // While pressed, the container switches to opaque surfaceTint. When disabled, the container is
    // transparent whatever backgroundColor is.
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = if (isPressed) MaterialTheme.colorScheme.surfaceTint else backgroundColor,
            disabledContainerColor = MaterialTheme.colorScheme.surfaceTint.copy(alpha = 0f),
            disabledContentColor = disabledContentColor
        )

    // A text-only button gets SPACE8 on each side. A button with either icon gets SPACE16.
    val contentPadding =
        if (iconLeft == null &&
            iconRight == null
        ) {
            PaddingValues(horizontal = Space.SPACE8)
        } else {
            PaddingValues(horizontal = Space.SPACE16)
        }

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = colors,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first match wins. If both iconLeft and iconRight are set, only the left icon
                // is drawn and iconRight is ignored.
                when {
                    iconLeft != null -> {
                        LeftIconButtonContent(contentColor, disabledContentColor, text, iconLeft, enabled)
                    }

                    iconRight != null -> {
                        RightIconButtonContent(contentColor, disabledContentColor, text, iconRight, enabled)
                    }

                    else -> {
                        TextButtonContent(contentColor, disabledContentColor, text, enabled)
                    }
                }
            }
        }
    )
}

/**
 * Shows the default text-only case, which has a transparent background and primary-colored text.
 */
@Preview
@Composable
fun SmallButtonPreview() {
    FaunaTheme {
        FaunaSmallButton(onClick = { }, text = "Fauna")
    }
}

@Preview
@Composable
fun SmallButtonIconLeftPreview() {
    FaunaTheme {
        FaunaSmallButton(
            onClick = { },
            text = "Fauna",
            contentColor = MaterialTheme.colorScheme.onBackground,
            iconLeft = R.drawable.ic_add,
            backgroundColor = MaterialTheme.colorScheme.tertiary,
        )
    }
}

@Preview
@Composable
fun SmallButtonIconRightPreview() {
    FaunaTheme {
        FaunaSmallButton(
            onClick = { },
            text = "Fauna",
            contentColor = MaterialTheme.colorScheme.onBackground,
            iconRight = R.drawable.ic_add,
            backgroundColor = MaterialTheme.colorScheme.tertiary,
        )
    }
}

/**
 * Shows the disabled state with an icon. The container stays transparent and the content uses
 * disabledContentColor.
 */
@Preview
@Composable
fun SmallButtonWithIconDisabledPreview() {
    FaunaTheme {
        FaunaSmallButton(
            onClick = { },
            text = "Fauna",
            iconLeft = R.drawable.ic_add,
            enabled = false
        )
    }
}

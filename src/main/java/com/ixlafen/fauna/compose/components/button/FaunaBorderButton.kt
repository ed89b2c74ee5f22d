/*
 * Draws a pill-shaped outlined Material 3 button sized to its content, plus three previews of it.
 * The caller's background fills the container while enabled and turns fully transparent when
 * disabled. A remembered interaction source supplies the pressed state, which changes the 1 dp
 * border from the theme outline color to primary while held. The Row content is chosen by icon: a
 * left icon wins, then a right one, else text only, each drawn by a content composable given
 * primary and faded-outline colors.
 */
package com.ixlafen.fauna.compose.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme

@Composable
fun FaunaButtonBordered(
    onClick: () -> Unit,
    backgroundColor: Color,
    text: String,
    iconLeft: Int? = null,
    iconRight: Int? = null,
    enabled: Boolean = true
) {
    val contentColor = MaterialTheme.colorScheme.primary
    // Outline at 30% alpha, passed to the content composables for disabled text and icons; the
    // disabled border repeats the same value inline.
    val disabledContentColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)

    // Remembered so the same source survives recomposition; Button reports presses into it, and
    // isPressed reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    Button(
        onClick = onClick,
        modifier = Modifier.width(IntrinsicSize.Min),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enabled) backgroundColor else backgroundColor.copy(alpha = 0f),
            disabledContainerColor = backgroundColor.copy(alpha = 0f)
        ),
        shape = CircleShape,
        interactionSource = interactionSource,
        border = BorderStroke(
            1.dp,
            color = if (enabled) if (isPressed.value) contentColor else MaterialTheme.colorScheme.outline
            else MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When both icons are given, only iconLeft is drawn and iconRight is ignored.
            if (iconLeft != null) {
                LeftIconButtonContent(contentColor, disabledContentColor, text, iconLeft, enabled)
            } else if (iconRight != null) {
                RightIconButtonContent(contentColor, disabledContentColor, text, iconRight, enabled)
            } else {
                TextButtonContent(contentColor, disabledContentColor, text, enabled)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BorderedButtonPreview() {
    FaunaTheme {
        FaunaButtonBordered(
            onClick = {},
            backgroundColor = Color.White,
            text = "More…",
            enabled = true
        )
    }
}
@Preview(showBackground = true)
@Composable
fun BorderedButtonWithRightIconPreview() {
    FaunaTheme {
        FaunaButtonBordered(
            onClick = {},
            backgroundColor = Color.White,
            text = "With Right Icon",
            iconRight = R.drawable.arrow_right_icon,
            enabled = true
        )
    }
}
/**
 * Shows the disabled look: transparent container and faded border.
 */
@Preview(showBackground = true)
@Composable
fun BorderedButtonDisabledPreview() {
    FaunaTheme {
        FaunaButtonBordered(
            onClick = {},
            backgroundColor = Color.White,
            text = "Disabled",
            enabled = false
        )
    }
}

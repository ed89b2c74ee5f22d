/*
 * Draws a flat, circular 40 dp Material 3 button that holds only a drawable image, with its colors
 * derived from one container color. When disabled, the container fades to 20% alpha and the image
 * to 40% alpha; two previews show both states inside FaunaTheme.
 */
package com.ixlafen.fauna.compose.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.errorLight

/**
 * Rounded button with an Icon.
 */
@Composable
fun FaunaIconButton(
    onClick: () -> Unit,
    containerColor: Color,
    enabled: Boolean = true,
    @DrawableRes
    icon: Int,
    imageModifier: Modifier = Modifier
) {

    // The button's size is fixed here, so callers can size only the image, through imageModifier.
    // Zero content padding stops the default inner padding from shrinking the icon inside 40 dp.
    Button(
        onClick = onClick,
        modifier = Modifier.size(40.dp),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = containerColor.copy(0.2f)
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Every drawable gets the same content description string, and the 0.4 alpha adds to the
        // disabled container fade.
        Image(
            painter = painterResource(icon),
            contentDescription = stringResource(R.string.icon_button_icon_description),
            modifier = imageModifier,
            alpha = if (enabled) 1f else 0.4f
        )
    }
}

@Preview
@Composable
fun IconButtonPreview() = FaunaTheme {
    FaunaIconButton(
        icon = R.drawable.ic_fauna_logo,
        onClick = { },
        containerColor = errorLight,
        enabled = true
    )
}

/**
 * Shows the disabled state, where both fades are visible against errorLight.
 */
@Preview
@Composable
fun IconButtonDisabledPreview() = FaunaTheme {
    FaunaIconButton(
        icon = R.drawable.ic_fauna_logo,
        onClick = { },
        containerColor = errorLight,
        enabled = false
    )
}

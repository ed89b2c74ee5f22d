/*
 * Renders a bordered Material 3 snackbar showing an image, an optional header, optional body text
 * and an optional OK button. The layout depends on which texts are present. With a header, the
 * header sits beside the image and the body drops below the row. Without one, the body takes the
 * header's place beside the image. The button appears only when a dismiss action is given, and it
 * goes on its own line.
 */
package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.button.FaunaSmallButton
import com.ixlafen.fauna.compose.theme.Space

/**
 * image and imageContentDescription are resource ids, resolved through painterResource and
 * stringResource; when both texts are null only the image is drawn.
 */
@Composable
public fun FaunaSnackbar(
    headerText: String? = null,
    bodyText: String? = null,
    image: Int,
    imageContentDescription: Int,
    headerTextColor: Color,
    borderColor: Color,
    containerColor: Color,
    buttonBackgroundColor: Color,
    buttonContentColor: Color,
    dismissAction: (() -> Unit)? = null
) {
    // Border and clip both use the theme's small shape, so the outline and the clipped area share
    // the same corners.
    Snackbar(
        modifier = Modifier
            .border(BorderStroke(1.dp, borderColor), MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small),
        action = {
            if (dismissAction != null) {
                Box(contentAlignment = Alignment.TopStart) {
                    // The label comes from the button_ok string resource; end and bottom padding
                    // of SPACE8 keep the button off the snackbar's lower right edge.
                    FaunaSmallButton(
                        dismissAction,
                        stringResource(R.string.button_ok),
                        buttonBackgroundColor,
                        contentColor = buttonContentColor,
                        padding = PaddingValues(end = Space.SPACE8, bottom = Space.SPACE8)
                    )
                }
            }
        },
        actionOnNewLine = true,
        containerColor = containerColor
    ) {
        // Top, end and bottom get SPACE16, but no start padding is applied here.
        Column(
            modifier = Modifier.padding(
                top = Space.SPACE16,
                end = Space.SPACE16,
                bottom = Space.SPACE16
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(image),
                    contentDescription = stringResource(imageContentDescription)
                )
                // A zero-size spacer padded SPACE8 on every side takes 2 × SPACE8 in each
                // direction, giving that gap between image and text.
                Spacer(modifier = Modifier.padding(Space.SPACE8))
                if (headerText != null) {
                    Text(
                        text = headerText,
                        color = headerTextColor,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                // Without a header, the body text sits next to the image
                if (headerText == null && bodyText != null) {
                    BodyText(bodyText = bodyText)
                }
            }
            // This condition and the one above it are mutually exclusive, so the body is drawn at
            // most once. Header and body put the body here with SPACE8 padding; body alone puts it
            // in the row; header alone draws no body.
            if (bodyText != null && headerText != null) {
                BodyText(padding = Space.SPACE8, bodyText = bodyText)
            }
        }
    }
}

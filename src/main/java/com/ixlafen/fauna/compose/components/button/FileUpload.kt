/*
 * Two Compose widgets for a file upload flow: an empty-state button with a dashed outline, and a
 * card for a chosen file that shows a thumbnail, two text lines and a delete icon. Neither widget
 * holds state. Taps go to callbacks the caller passes in, so the caller must track whether a file
 * is selected and choose which widget to show. The two preview functions render each widget under
 * FaunaTheme with sample resources.
 */
package com.ixlafen.fauna.compose.components.button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space

@Composable
fun FileUpload(onTapped: () -> Unit = {}) {
    // The color is read here because MaterialTheme.colorScheme is a composable getter and cannot
    // be called inside the drawBehind lambda, which runs in the draw phase.
    val primaryColor = MaterialTheme.colorScheme.primary
    val buttonCornerRadius = 8.dp

    Box(
        modifier =
            Modifier
                // Dashed rounded border around the button
                .drawBehind {
                    // The dash intervals and stroke width are raw pixels, not dp, so dashes look
                    // shorter on denser screens. At dpi 480 (density 3), a 20px dash is about
                    // 6.7dp.
                    val stroke =
                        Stroke(
                            width = 1f,
                            pathEffect =
                                PathEffect.dashPathEffect(
                                    intervals = floatArrayOf(20f, 15f),
                                    phase = 0f,
                                ),
                        )

                    // The radius is converted with the draw scope's density. For example, at
                    // density 3, 8dp becomes 24px on both axes.
                    val cornerRadius =
                        CornerRadius(
                            x = buttonCornerRadius.toPx(),
                            y = buttonCornerRadius.toPx(),
                        )
                    // With no size or offset given, the rectangle covers the whole element.
                    // drawBehind comes before clip in the chain, so the border is not clipped,
                    // while the ripple from clickable is clipped to shapes.small.
                    drawRoundRect(
                        color = primaryColor,
                        cornerRadius = cornerRadius,
                        style = stroke,
                    )
                }
                .clip(MaterialTheme.shapes.small)
                .fillMaxWidth()
                .clickable(onClick = onTapped),
        contentAlignment = Alignment.Center,
    ) {
        // Only vertical padding is set, so the Row is as wide as its content and the Box's Center
        // alignment centers it horizontally.
        Row(
            modifier =
                Modifier.padding(
                    vertical = Space.SPACE24,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The tint recolors the drawable to primary whatever its own colors are.
            Image(
                painter = painterResource(R.drawable.plus),
                contentDescription = stringResource(R.string.add_button_icon_description),
                modifier =
                    Modifier.padding(
                        end = Space.SPACE8,
                    ),
                colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.primary),
            )
            Text(
                text = stringResource(R.string.file_upload_button_title),
                color = primaryColor,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * The preview, name and data are resource IDs, so every shown value must be a compiled resource
 * rather than runtime text or an image.
 */
@Composable
fun FileUploadSelected(
    onDeleteTapped: () -> Unit = {},
    @DrawableRes imagePreview: Int,
    @StringRes fileName: Int,
    @StringRes fileData: Int,
) {
    // IntrinsicSize.Min gives the card a definite height from its children, so the fillMaxHeight
    // modifiers below stretch to the row height instead of an unbounded one.
    Box(
        modifier =
            Modifier
                .height(IntrinsicSize.Min)
                .background(
                    color = MaterialTheme.colorScheme.primaryContainer,
                    shape = MaterialTheme.shapes.small,
                )
                .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier =
                Modifier
                    .padding(Space.SPACE8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The unweighted close box is measured first, and the rest is split 0.2 to 1. For
            // example, 240dp of remaining width gives the thumbnail 40dp and the text 200dp.
            Box(
                modifier =
                    Modifier
                        .weight(0.2f)
                        .padding(end = Space.SPACE8),
                contentAlignment = Alignment.TopStart,
            ) {
                // FillWidth scales the image to the box width and keeps its aspect ratio, so the
                // image's proportions set its height.
                Image(
                    painter = painterResource(id = imagePreview),
                    contentDescription =
                        stringResource(
                            R.string.file_upload_image_preview_icon_description,
                        ),
                    modifier = Modifier.clip(MaterialTheme.shapes.extraSmall),
                    contentScale = ContentScale.FillWidth,
                )
            }
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // SpaceEvenly spreads the two texts over the full intrinsic height of the card.
                Column(
                    modifier =
                        Modifier
                            .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(fileName),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Text(
                        text = stringResource(fileData),
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier,
            ) {
                // The padding sits before clickable, so the 8dp end gap is not part of the tap
                // target. fillMaxHeight stretches the icon to the card's height.
                Image(
                    painter = painterResource(id = R.drawable.close),
                    contentDescription =
                        stringResource(
                            R.string.file_upload_delete_icon_description,
                        ),
                    modifier =
                        Modifier
                            .padding(end = Space.SPACE8)
                            .clickable {
                                // The callback is invoked on every tap, with no debounce.
                                onDeleteTapped
                                    .invoke()
                            }
                            .fillMaxHeight(),
                )
            }
        }
    }
}

/**
 * The preview device is 640 by 360 dp, which is landscape, at dpi 480.
 */
@Preview(showBackground = true, device = "spec:id=reference_phone,shape=Normal,width=640,height=360,unit=dp,dpi=480")
@Composable
fun FileUploadPreview() {
    FaunaTheme {
        FileUpload()
    }
}

@Preview(showBackground = true, device = "spec:id=reference_phone,shape=Normal,width=640,height=360,unit=dp,dpi=480")
@Composable
fun FileUploadSelectedPreview() {
    FaunaTheme {
        // The sample resources exist only to fill this preview.
        FileUploadSelected(imagePreview = R.drawable.defaultexamplethumbnail, fileName = R.string.defaultexamplefilename, fileData = R.string.defaultexample)
    }
}

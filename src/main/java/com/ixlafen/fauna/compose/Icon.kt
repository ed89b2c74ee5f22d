/*
 * Callers branch on the subclass to draw either a vector image or a drawable resource.
 */
package com.ixlafen.fauna.compose

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An icon given either as a vector or as a drawable resource.
 */
sealed class Icon {
    data class ImageVectorIcon(val imageVector: ImageVector) : Icon()
    data class DrawableResourceIcon(@DrawableRes val id: Int) : Icon()
}

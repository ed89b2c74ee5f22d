/*
 * Holds two reusable composable lambdas for onboarding: a back-arrow icon tinted with the theme's
 * onSurface color, and a Next label taken from string resources.
 */
package com.ixlafen.fauna.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

object ComposableSingletonsOnBoardingComposableKt {
    /**
     * JvmField exposes the lambda as a plain field; the object builds it once, so callers share
     * one instance.
     */
    @JvmField
    val backArrowIcon: (@Composable () -> Unit) =
        {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Close",
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }

    /**
     * The RowScope receiver lets it fill Row-based slots such as button content.
     */
    @JvmField
    val nextButtonText: (@Composable RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(id = R.string.on_board_next),
                modifier =
                    Modifier
                        .background(
                            color = Color.Transparent,
                        ),
            )
        }
}

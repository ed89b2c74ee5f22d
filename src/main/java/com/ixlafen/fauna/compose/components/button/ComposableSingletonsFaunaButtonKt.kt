/*
 * Holds three fixed FaunaButton lambdas with no-op clicks: enabled, enabled with a left plus icon,
 * and disabled with a right plus icon, each created once as an object field.
 */
package com.ixlafen.fauna.compose.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

/**
 * Composable singletons for [FaunaButtonKt].
 */
internal object ComposableSingletonsFaunaButtonKt {
    val enabled: @Composable () -> Unit = @Composable {
        FaunaButton(
            text = stringResource(R.string.button_enabled),
            onClick = {},
        )
    }

    val enabledWithLeftIcon: @Composable () -> Unit = @Composable {
        FaunaButton(
            text = stringResource(R.string.button_enabled),
            iconLeft = R.drawable.plus,
            onClick = {},
        )
    }

    /**
     * Both the label string and the enabled flag change here, not the state alone.
     */
    val disabledWithRightIcon: @Composable () -> Unit = @Composable {
      FaunaButton(
          text = stringResource(R.string.button_disabled),
          iconRight = R.drawable.plus,
          enabled = false,
          onClick = {},
      )
    }
}

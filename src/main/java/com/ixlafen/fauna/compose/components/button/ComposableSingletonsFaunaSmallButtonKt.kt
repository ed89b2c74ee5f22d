package com.ixlafen.fauna.compose.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

/**
 * Composable singletons for [FaunaSmallButtonKt].
 */
internal object ComposableSingletonsFaunaSmallButtonKt {
  /**
   * Composable singletons for [FaunaSmallButtonKt].
   */
  val enabled: @Composable () -> Unit = @Composable {
    // Enabled and text only. onClick does nothing.
    FaunaSmallButton(
      onClick = {},
      text = stringResource(R.string.button_enabled)
    )
  }

  /**
   * Composable singletons for [FaunaSmallButtonKt].
   */
  val enabledWithLeftIcon: @Composable () -> Unit = @Composable {
    // Plus icon on the left side.
    FaunaSmallButton(
      onClick = {},
      text = stringResource(R.string.button_enabled),
      iconLeft = R.drawable.plus
    )
  }

  /**
   * Composable singletons for [FaunaSmallButtonKt].
   */
  val enabledWithRightIcon: @Composable () -> Unit = @Composable {
    // Same plus icon moved to the right side, still with the enabled label.
    FaunaSmallButton(
      onClick = {},
      text = stringResource(R.string.button_enabled),
      iconRight = R.drawable.plus
    )
  }

  /**
   * Composable singletons for [FaunaSmallButtonKt].
   */
  val disabledWithRightIcon: @Composable () -> Unit = @Composable {
    // Keeps the right icon from enabledWithRightIcon, so only the enabled state and the label differ.
    FaunaSmallButton(
      onClick = {},
      text = stringResource(R.string.button_disabled),
      iconRight = R.drawable.plus,
      enabled = false
    )
  }
}

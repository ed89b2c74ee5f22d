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
  val `lambda-1`: @Composable () -> Unit = @Composable {
    // Enabled and text only. onClick does nothing.
    FaunaSmallButton(
      onClick = {},
      text = stringResource(R.string.button_enabled)
    )
  }

  /**
   * Composable singletons for [FaunaSmallButtonKt].
   */
  val `lambda-2`: @Composable () -> Unit = @Composable {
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
  val `lambda-3`: @Composable () -> Unit = @Composable {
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
  val `lambda-4`: @Composable () -> Unit = @Composable {
    // Keeps the right icon from lambda-3, so only the enabled state and the label differ.
    FaunaSmallButton(
      onClick = {},
      text = stringResource(R.string.button_disabled),
      iconRight = R.drawable.plus,
      enabled = false
    )
  }
}

package com.ixlafen.fauna.compose.components.button

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

/**
 * Composable singletons for [FaunaBorderButtonKt].
 */
internal object ComposableSingletonsFaunaBorderButtonKt {
  /**
   * Composable singletons for [FaunaBorderButtonKt].
   */
  val enabled: @Composable () -> Unit = @Composable {
      // Alpha 0f keeps the primaryContainer hue but makes the fill fully transparent, so only the
      // border frames the label.
      FaunaButtonBordered(
          onClick = {},
          backgroundColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0f),
          text = stringResource(R.string.button_enabled),
      )
  }

  /**
   * Composable singletons for [FaunaBorderButtonKt].
   */
  val enabledWithRightIcon: @Composable () -> Unit = @Composable {
    // Same transparent fill as enabled, with a plus icon added on the right side.
    FaunaButtonBordered(
      onClick = {},
      backgroundColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0f),
      text = stringResource(R.string.button_enabled),
      iconRight = R.drawable.plus,
    )
  }

  /**
   * Composable singletons for [FaunaBorderButtonKt].
   */
  val disabledWithRightIcon: @Composable () -> Unit = @Composable {
      // The disabled variant uses the opaque container color, unlike the two enabled ones.
      FaunaButtonBordered(
          onClick = {},
          backgroundColor = MaterialTheme.colorScheme.primaryContainer,
          text = stringResource(R.string.button_disabled),
          iconRight = R.drawable.plus,
          enabled = false,
      )
  }
}

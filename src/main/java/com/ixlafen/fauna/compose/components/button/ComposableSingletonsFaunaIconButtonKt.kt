package com.ixlafen.fauna.compose.components.button

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.ixlafen.fauna.R

/**
 * Composable singletons for [FaunaIconButtonKt].
 */
internal object ComposableSingletonsFaunaIconButtonKt {
  /**
   * Composable singletons for [FaunaIconButtonKt].
   */
  val enabled: @Composable () -> Unit = @Composable {
    // Enabled and icon only. No text is passed, so the edit drawable is the only content.
    FaunaIconButton(
      onClick = {},
      containerColor = MaterialTheme.colorScheme.primaryContainer,
      icon = R.drawable.edit
    )
  }

  /**
   * Composable singletons for [FaunaIconButtonKt].
   */
  val disabled: @Composable () -> Unit = @Composable {
    // Same icon and color with enabled false, so only the state differs.
    FaunaIconButton(
      onClick = {},
      containerColor = MaterialTheme.colorScheme.primaryContainer,
      enabled = false,
      icon = R.drawable.edit
    )
  }
}

package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

/**
 * One lambda per combination of header, body and dismiss handler passed to InfoSnackbar.
 */
@Suppress("ktlint:standard:class-naming")
public object `ComposableSingletons$InfoSnackbarKt` {
  /**
   * stringResource reads from the current composition, so both texts resolve each time the lambda
   * runs.
   */
  internal var lambda_1: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(
        header = stringResource(R.string.snackbar_header_text),
        body = stringResource(R.string.snackbar_body_text),
        onDismiss = {},
      )
    }

  internal var lambda_2: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(
        header = stringResource(R.string.snackbar_header_text),
        body = stringResource(R.string.snackbar_body_text),
      )
    }

  internal var lambda_3: @Composable () -> Unit =
    @Composable {
      // Arguments left out take InfoSnackbar's own defaults.
      InfoSnackbar(header = stringResource(R.string.snackbar_header_text))
    }

  internal var lambda_4: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(body = stringResource(R.string.snackbar_body_text))
    }

  internal var lambda_5: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(body = stringResource(R.string.snackbar_body_text), onDismiss = {})
    }
}

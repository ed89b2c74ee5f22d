package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

/**
 * One lambda per combination of header, body and dismiss handler passed to InfoSnackbar.
 */
@Suppress("ktlint:standard:class-naming")
public object ComposableSingletonsInfoSnackbarKt {
  /**
   * stringResource reads from the current composition, so both texts resolve each time the lambda
   * runs.
   */
  internal var lambda_1: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(
        headerText = stringResource(R.string.snackbar_header_text),
        bodyText = stringResource(R.string.snackbar_body_text),
        onDismissAction = {},
      )
    }

  internal var lambda_2: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(
        headerText = stringResource(R.string.snackbar_header_text),
        bodyText = stringResource(R.string.snackbar_body_text),
      )
    }

  internal var lambda_3: @Composable () -> Unit =
    @Composable {
      // Arguments left out take InfoSnackbar's own defaults.
      InfoSnackbar(headerText = stringResource(R.string.snackbar_header_text))
    }

  internal var lambda_4: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(bodyText = stringResource(R.string.snackbar_body_text))
    }

  internal var lambda_5: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(bodyText = stringResource(R.string.snackbar_body_text), onDismissAction = {})
    }
}

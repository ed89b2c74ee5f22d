package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

/**
 * One lambda per combination of header, body and dismiss handler passed to ErrorSnackbar.
 */
@Suppress("ktlint:standard:class-naming")
public object ComposableSingletonsErrorSnackbarKt {
  internal var lambda_1: @Composable () -> Unit =
    @Composable {
      // onDismissAction is an empty lambda, so a dismiss triggers no action here.
      ErrorSnackbar(
        headerText = stringResource(R.string.snackbar_header_text),
        bodyText = stringResource(R.string.snackbar_body_text),
        onDismissAction = {},
      )
    }

  internal var lambda_2: @Composable () -> Unit =
    @Composable {
      ErrorSnackbar(
        headerText = stringResource(R.string.snackbar_header_text),
        bodyText = stringResource(R.string.snackbar_body_text),
      )
    }

  internal var lambda_3: @Composable () -> Unit =
    @Composable {
      // Arguments left out take ErrorSnackbar's own defaults.
      ErrorSnackbar(headerText = stringResource(R.string.snackbar_header_text))
    }

  internal var lambda_4: @Composable () -> Unit =
    @Composable {
      ErrorSnackbar(bodyText = stringResource(R.string.snackbar_body_text))
    }

  internal var lambda_5: @Composable () -> Unit =
    @Composable {
      // Same body as lambda_4; the two differ only in passing onDismissAction.
      ErrorSnackbar(bodyText = stringResource(R.string.snackbar_body_text), onDismissAction = {})
    }
}

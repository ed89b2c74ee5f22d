/*
 * Provides SuccessSnackbar in five fixed configurations, each a composable lambda created once
 * with this object. Every variant pulls its texts from the same header and body string resources
 * when composed. The variants differ only in which of the header, the body and the empty dismiss
 * action they pass.
 */
package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

@Suppress("ktlint:standard:class-naming")
public object ComposableSingletonsSuccessSnackbarKt {
  /**
   * onDismissAction is empty, so a dismiss triggers no action here.
   */
  internal val full: @Composable () -> Unit =
    @Composable {
      SuccessSnackbar(
        headerText = stringResource(R.string.snackbar_header_text),
        bodyText = stringResource(R.string.snackbar_body_text),
        onDismissAction = {},
      )
    }

  /**
   * onDismissAction is omitted here, so SuccessSnackbar's own default for it applies rather than
   * the empty lambda used in full.
   */
  internal val withHeaderAndBody: @Composable () -> Unit =
    @Composable {
      SuccessSnackbar(
        headerText = stringResource(R.string.snackbar_header_text),
        bodyText = stringResource(R.string.snackbar_body_text),
      )
    }

  /**
   * With bodyText omitted, SuccessSnackbar falls back to its declared default for that parameter.
   */
  internal val withHeader: @Composable () -> Unit =
    @Composable {
      SuccessSnackbar(headerText = stringResource(R.string.snackbar_header_text))
    }

  internal val withBody: @Composable () -> Unit =
    @Composable {
      SuccessSnackbar(bodyText = stringResource(R.string.snackbar_body_text))
    }

  /**
   * Same body as withBody; the two differ only in passing onDismissAction.
   */
  internal val withoutHeader: @Composable () -> Unit =
    @Composable {
      SuccessSnackbar(bodyText = stringResource(R.string.snackbar_body_text), onDismissAction = {})
    }
}

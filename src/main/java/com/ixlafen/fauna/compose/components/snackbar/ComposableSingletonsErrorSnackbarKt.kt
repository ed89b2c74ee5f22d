/*
 * Holds five fixed composable lambdas, each rendering ErrorSnackbar with a different mix of header
 * text, body text and dismiss action. All of them draw on the same two string resources. Each val
 * is built once, when the object is first accessed, so every caller shares one lambda instance per
 * variant.
 */
package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

@Suppress("ktlint:standard:class-naming")
public object ComposableSingletonsErrorSnackbarKt {
  /**
   * stringResource is itself composable, so the texts are looked up only when this lambda
   * composes, not when the object loads.
   */
  internal val full: @Composable () -> Unit =
    @Composable {
      // onDismissAction is an empty lambda, so a dismiss triggers no action here.
      ErrorSnackbar(
        headerText = stringResource(R.string.snackbar_header_text),
        bodyText = stringResource(R.string.snackbar_body_text),
        onDismissAction = {},
      )
    }

  /**
   * Leaving out onDismissAction lets ErrorSnackbar's own default for that parameter apply, unlike
   * the empty lambda passed in full.
   */
  internal val withHeaderAndBody: @Composable () -> Unit =
    @Composable {
      ErrorSnackbar(
        headerText = stringResource(R.string.snackbar_header_text),
        bodyText = stringResource(R.string.snackbar_body_text),
      )
    }

  internal val withHeader: @Composable () -> Unit =
    @Composable {
      ErrorSnackbar(headerText = stringResource(R.string.snackbar_header_text))
    }

  internal val withBody: @Composable () -> Unit =
    @Composable {
      ErrorSnackbar(bodyText = stringResource(R.string.snackbar_body_text))
    }

  internal val withoutHeader: @Composable () -> Unit =
    @Composable {
      // Same body as withBody; the two differ only in passing onDismissAction.
      ErrorSnackbar(bodyText = stringResource(R.string.snackbar_body_text), onDismissAction = {})
    }
}

/*
 * Mirrors the error variants for InfoSnackbar: five shared composable lambdas that each combine
 * the header resource, the body resource and an optional empty dismiss action. Each lambda
 * resolves its strings through stringResource only while it is being composed.
 */
package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R

@Suppress("ktlint:standard:class-naming")
public object ComposableSingletonsInfoSnackbarKt {
  internal val full: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(
        headerText = stringResource(R.string.snackbar_header_text),
        bodyText = stringResource(R.string.snackbar_body_text),
        onDismissAction = {},
      )
    }

  internal val withHeaderAndBody: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(
        headerText = stringResource(R.string.snackbar_header_text),
        bodyText = stringResource(R.string.snackbar_body_text),
      )
    }

  internal val withHeader: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(headerText = stringResource(R.string.snackbar_header_text))
    }

  internal val withBody: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(bodyText = stringResource(R.string.snackbar_body_text))
    }

  /**
   * Unlike withBody, this passes an empty onDismissAction, so a dismiss does nothing here.
   * withBody keeps InfoSnackbar's default for that parameter.
   */
  internal val withoutHeader: @Composable () -> Unit =
    @Composable {
      InfoSnackbar(bodyText = stringResource(R.string.snackbar_body_text), onDismissAction = {})
    }
}

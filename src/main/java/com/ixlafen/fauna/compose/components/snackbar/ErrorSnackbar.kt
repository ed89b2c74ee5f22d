/*
 * Renders an error-styled snackbar by handing FaunaSnackbar the warning drawable and error colors
 * from the current Material color scheme. Themed variants fill the optional header and body from
 * string resources. Header, body and dismiss action all default to null, so callers pass only what
 * they show.
 */
package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme

@Composable
fun ErrorSnackbar(
    headerText: String? = null,
    bodyText: String? = null,
    onDismissAction: (() -> Unit)? = null
) {
    // with puts the color scheme in scope, so error, errorContainer, onErrorContainer and
    // onPrimary below are read from MaterialTheme.colorScheme.
    with(MaterialTheme.colorScheme) {
        FaunaSnackbar(
            headerText = headerText,
            bodyText = bodyText,
            image = R.drawable.warning,
            imageContentDescription = R.string.warning_icon_description,
            headerTextColor = error,
            borderColor = onErrorContainer,
            containerColor = errorContainer,
            buttonBackgroundColor = error,
            buttonContentColor = onPrimary,
            dismissAction = onDismissAction
        )
    }
}

@Composable
fun ErrorSnackbarFull() = FaunaTheme {
    ErrorSnackbar(stringResource(id = R.string.system_error_message), stringResource(id = R.string.text_body))
}

@Composable
fun ErrorSnackbarWithHeaderAndBody() = FaunaTheme {
    ErrorSnackbar(stringResource(id = R.string.system_error_message), stringResource(id = R.string.this_is_the_text_body_check_line_limit))
}

@Composable
fun ErrorSnackbarWithHeader() = FaunaTheme {
    ErrorSnackbar(stringResource(id = R.string.system_error_message))
}

/**
 * Named arguments skip the header, which stays null.
 */
@Composable
fun ErrorSnackbarWithBody() = FaunaTheme {
    ErrorSnackbar(bodyText = stringResource(id = R.string.this_is_the_text_body_check_line_limit))
}

@Composable
fun ErrorSnackbarWithoutHeader() = FaunaTheme {
    ErrorSnackbar(bodyText = stringResource(id = R.string.text_body))
}

/*
 * Builds a success-styled variant of FaunaSnackbar and previews it with different mixes of header,
 * body and dismiss callback. Each preview calls SuccessSnackbar inside FaunaTheme, because its
 * colors are read from MaterialTheme.colorScheme during composition.
 */
package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme

/**
 * All three parameters default to null and go straight through, so FaunaSnackbar decides how a
 * missing header, body or dismiss action is rendered.
 */
@Composable
fun SuccessSnackbar(
    headerText: String? = null,
    bodyText: String? = null,
    onDismissAction: (() -> Unit)? = null,
) {
    // Only the text and dismiss callback vary between calls. The icon and all colors are fixed to
    // the theme's primary palette, and the border uses the same value as the
    // container.
    FaunaSnackbar(
        headerText = headerText,
        bodyText = bodyText,
        image = R.drawable.success,
        imageContentDescription = R.string.success_icon_description,
        headerTextColor = MaterialTheme.colorScheme.primary,
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        borderColor = MaterialTheme.colorScheme.primaryContainer,
        buttonBackgroundColor = MaterialTheme.colorScheme.primary,
        buttonContentColor = MaterialTheme.colorScheme.onPrimary,
        dismissAction = onDismissAction,
    )
}

/**
 * Passes every argument, including an empty dismiss lambda, so dismissAction is non-null.
 */
@Preview
@Composable
fun SuccessSnackbarFull() {
    FaunaTheme {
        SuccessSnackbar(
            headerText = "Sample Header",
            bodyText = "Sample body text here.",
            onDismissAction = {},
        )
    }
}

/**
 * Same text as the full preview but leaves out the callback, so dismissAction is null.
 */
@Preview
@Composable
fun SuccessSnackbarWithHeaderAndBody() {
    FaunaTheme {
        SuccessSnackbar(
            headerText = "Sample Header",
            bodyText = "Sample body text here.",
        )
    }
}

@Preview
@Composable
fun SuccessSnackbarWithHeader() {
    FaunaTheme {
        SuccessSnackbar(
            headerText = "Sample Header",
        )
    }
}

@Preview
@Composable
fun SuccessSnackbarWithBody() {
    FaunaTheme {
        SuccessSnackbar(
            bodyText = "Sample body text here.",
        )
    }
}

/**
 * Pairs body text and a dismiss callback with no header.
 */
@Preview
@Composable
fun SuccessSnackbarWithoutHeader() {
    FaunaTheme {
        SuccessSnackbar(
            bodyText = "Sample body text here.",
            onDismissAction = {},
        )
    }
}

package com.ixlafen.fauna.compose.components.snackbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme

/**
 * <p>
 * An info snackbar, a wrapper around FaunaSnackbar.
 * </p>
 * @param headerText an optional String to display as the snackbar headerText, or null if no headerText is desired.
 * @param bodyText an optional String to display as the snackbar bodyText, or null if no bodyText is desired.
 * @param onDismissAction an optional({ }) -> Unit that performs some function if the dismiss icon is tapped.
 */
@Composable
fun InfoSnackbar(headerText: String? = null, bodyText: String? = null, onDismissAction: (() -> Unit)? = null) {
    // Every color comes from the theme's tertiary family, so the info style follows the active
    // color scheme. onDismissAction is passed through unchanged and stays null when the caller
    // omits it.
    FaunaSnackbar(headerText, bodyText, R.drawable.info, R.string.info_icon_description,
        MaterialTheme.colorScheme.tertiary, MaterialTheme.colorScheme.onTertiaryContainer, MaterialTheme.colorScheme.tertiaryContainer,
        MaterialTheme.colorScheme.tertiary, MaterialTheme.colorScheme.onTertiary, onDismissAction)
}

/**
 * <p>
 * FaunaSnackbar(info state)
 * An info snackbar with a headerText, a bodyText, and an info icon.
 * </p>
 */
@Preview(showBackground = true)
@Composable
fun InfoSnackbarFull() {
    // The empty trailing lambda is a non-null onDismissAction that does nothing.
    FaunaTheme {
            InfoSnackbar(
                headerText = "This is a Header Text",
                bodyText = "This is a bodyText",
            ) {

            }
        }
    }

@Preview(showBackground = true)
@Composable
fun InfoSnackbarWithHeaderAndBody() {
    FaunaTheme {
        InfoSnackbar(
            headerText = "This is a Header Text",
            bodyText = "This is a bodyText"
        ) {

        }
    }
}

/**
 * bodyText keeps its null default, so only the header is supplied.
 */
@Preview(showBackground = true)
@Composable
fun InfoSnackbarWithHeader() {
    FaunaTheme {
        InfoSnackbar(
            headerText = "This is a Header Text"
        ) {

        }
    }
}

@Preview(showBackground = true)
@Composable
fun InfoSnackbarWithBody() {
    FaunaTheme {
        InfoSnackbar(
            bodyText = "This is a bodyText"
            ) {
        }
    }
}

/**
 * No trailing lambda is given here, so onDismissAction is null, unlike InfoSnackbarWithBody.
 */
@Preview(showBackground = true)
@Composable
fun InfoSnackbarWithoutHeader() {
    FaunaTheme {
        InfoSnackbar(
            bodyText = "This is a bodyText"
        )
    }
}

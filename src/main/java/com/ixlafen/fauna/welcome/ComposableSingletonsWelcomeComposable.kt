/*
 * Keeps composable lambdas as single shared values: the row content for the login and feedback
 * buttons, and a welcome screen built with handlers that do nothing.
 */
package com.ixlafen.fauna.welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.ixlafen.fauna.R

object ComposableSingletonsWelcomeComposable {
    /**
     * The icon tint and the label are read from the theme and string resources during composition,
     * so they follow the current theme and locale.
     */
    internal val loginButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Add, "Add", tint = MaterialTheme.colorScheme.onPrimary)
        Text(text = stringResource(id = R.string.welcome_button_login))
    }

    /**
     * The onBackground colour and underline apply to this label only.
     */
    internal val feedbackButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.welcome_button_feedback),
            color = MaterialTheme.colorScheme.onBackground,
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )
    }

    /**
     * All three callbacks are empty, so clicks and onboarding requests on this screen have no
     * effect.
     */
    internal val welcomeScreen: @Composable () -> Unit = {
        WelcomeComposableScreen(onLoginClick = { }, onFeedbackClick = { }, showOnBoarding = {

        })
    }
}

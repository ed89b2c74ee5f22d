/*
 * Shows a screen for entering an access code and connects it to AccessCodeViewModel.
 * AccessCodeRoute passes straight through to AccessCodeScreenComposable. That function collects
 * the view model's UI state and current code as lifecycle-aware state. It hands them, with
 * callbacks to setAccessCode and login, to the stateless AccessCodeComposable. Once the UI state
 * reports a received access code, the screen calls showAuthenticated from a launched effect, and
 * the preview renders the stateless layout without any view model.
 */
package com.ixlafen.fauna.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme

@Composable
fun AccessCodeRoute(showAuthenticated: () -> Unit) {
    AccessCodeScreenComposable(showAuthenticated)
}

@Composable
internal fun AccessCodeScreenComposable(
    showAuthenticated: () -> Unit,
    viewModel: AccessCodeViewModel = hiltViewModel(),
) {
    // Both flows are collected only while the lifecycle is at least started, and each new emission
    // recomposes the screen with the latest values.
    val loginScreenUiState by viewModel.loginScreenUiState.collectAsStateWithLifecycle()
    val accessCode by viewModel.accessCode.collectAsStateWithLifecycle()

    // Leave this screen once the access code has been received.
    if (loginScreenUiState.receivedAccessCode()) {
        // Keyed on Unit, the effect runs once while this branch stays composed, so recompositions
        // with the same state don't call showAuthenticated again. If the state leaves the received
        // case and later returns, the effect is launched anew.
        LaunchedEffect(Unit) {
            showAuthenticated()
        }
    }

    // The field's text comes only from the view model: each edit goes to setAccessCode and appears
    // once the accessCode flow emits it back.
    AccessCodeComposable(
        accessCodeUiState = loginScreenUiState,
        accessCode = accessCode,
        onAccessCodeValueChanged = {
            viewModel.setAccessCode(it)
        },
        onLogin = {
            viewModel.login()
        },
    )
}

@Composable
internal fun AccessCodeComposable(
    accessCodeUiState: AccessCodeScreenUiState,
    accessCode: String,
    onAccessCodeValueChanged: (String) -> Unit,
    onLogin: () -> Unit,
) {
    // The controller can be null when none is available, which is why it is only called through a
    // safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current

    Surface(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.background)
            .padding(20.dp),
    ) {
        // Items stack from the top with 10 dp between them, filling the width and height left
        // inside the padded surface.
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(
                10.dp,
                alignment = Alignment.Top,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.access_code_title),
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.headlineLarge,
                textAlign = TextAlign.Start,
            )
            Text(
                text = stringResource(id = R.string.access_code_body),
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Start,
            )

            // Error styling is derived from the UI state through isError, not checked against the
            // typed text here.
            OutlinedTextField(
                value = accessCode,
                onValueChange = onAccessCodeValueChanged,
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(
                        fontSize = 13.sp,
                        text = stringResource(id = R.string.access_code),
                    )
                },
                isError = isError(accessCodeUiState),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Send,
                ),
                keyboardActions = KeyboardActions {
                    // The keyboard's Send action starts login through the same callback as the
                    // button, then hides the soft keyboard.
                    onLogin()
                    keyboardController?.hide()
                },
            )

            // Whether the button can be pressed follows submitEnabled for the current UI state, so
            // it changes as the view model emits new states.
            Button(
                onClick = onLogin,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                enabled = submitEnabled(accessCodeUiState),
            ) {
                Text(
                    text = stringResource(id = R.string.button_text_login),
                )
            }
        }
    }
}

@Preview
@Composable
internal fun AccessCodeComposablePreview() {
    var accessCode by remember { mutableStateOf("") }
    FaunaTheme {
        // A default AccessCodeScreenUiState and no-op callbacks mean the preview shows only the
        // initial layout.
        AccessCodeComposable(
            accessCodeUiState = AccessCodeScreenUiState(),
            accessCode = accessCode,
            onAccessCodeValueChanged = {},
            onLogin = { },
        )
    }
}

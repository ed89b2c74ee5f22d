/*
 * Phone-number entry screen for login. A route passes its callback to a screen composable, which
 * reads two flows from a Hilt-provided PhoneNumberViewModel and hands their values and two
 * view-model methods to a stateless form. The form shows a title, body text, a phone field and a
 * submit button, and sends every edit and submit back through callbacks, so the text and UI state
 * live only in the view model. When receivedAccessCode reports true for the current state, the
 * screen calls showLogin with the current number. A preview draws the form with a default state
 * and no-op callbacks.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme

@Composable
fun PhoneNumberRoute(
    showLogin: (number: String) -> Unit
) {
    // Only the callback is passed on, so the view model comes from the default hiltViewModel()
    // argument, resolved from the current ViewModelStoreOwner.
    PhoneNumberScreenComposable(showLogin)
}

@Composable
fun PhoneNumberScreenComposable(
    showLogin: (number: String) -> Unit,
    model: PhoneNumberViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value recomposes this screen.
    val state by model.phoneNumberScreenUiState.collectAsStateWithLifecycle()
    val phoneNumber by model.phoneNumber.collectAsStateWithLifecycle()

    if (receivedAccessCode(state)) {
        // Keyed on Unit, the effect starts when this branch enters composition and later
        // recompositions do not restart it, so showLogin fires once while the condition stays
        // true. If the condition turns false and then true again, the branch re-enters composition
        // and fires again. The number passed is the one captured when the effect launched.
        LaunchedEffect(key1 = Unit) {
            showLogin(phoneNumber)
        }

    }

    // Method references send edits and submits straight to the view model, and the form keeps no
    // state of its own.
    PhoneNumberComposable(
        phoneNumberScreenUiState = state,
        phoneNumber = phoneNumber,
        onPhoneNumberValueChanged = model::setPhoneNumber,
        onRequestedLoginCode = model::requestLoginCode
    )

}

@Composable
fun PhoneNumberComposable(
    phoneNumberScreenUiState: PhoneNumberScreenUiState,
    phoneNumber: String,
    onPhoneNumberValueChanged: (text: String) -> Unit,
    onRequestedLoginCode: () -> Unit
) {
    Surface(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(20.dp)
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top)
        ) {
            Text(
                stringResource(R.string.phone_number_title),
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.headlineLarge,
                textAlign = TextAlign.Start
            )
            Text(
                stringResource(R.string.phone_number_body),
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Start
            )

            // The field is controlled: it shows only the phoneNumber passed in, so typed text
            // appears only after the callback updates the view model and the flow recomposes the
            // screen.
            OutlinedTextField(
                value = phoneNumber,
                onValueChange = onPhoneNumberValueChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.phone_number_label)) },
                isError = isError(phoneNumberScreenUiState),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Send
                ),
                // Any IME action requests the login code
                keyboardActions = KeyboardActions { onRequestedLoginCode() }
            )
            // The button and the keyboard action call the same callback, but only the button is
            // gated by submitEnabled. The IME action fires in any state.
            Button(
                onClick = onRequestedLoginCode,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                enabled = submitEnabled(phoneNumberScreenUiState)
            ) {
                Text(stringResource(R.string.phone_number_submit))
            }
        }
    }
}


@Preview
@Composable
fun PhoneNumberComposablePreview() {
    var phoneNumber by remember { mutableStateOf("") }
    // A new default state is built on each recomposition. Because the change callback does
    // nothing, phoneNumber stays empty in the preview.
    val phoneNumberScreenUiState = PhoneNumberScreenUiState()
    FaunaTheme {
        PhoneNumberComposable(
            phoneNumberScreenUiState = phoneNumberScreenUiState,
            phoneNumber = phoneNumber,
            onPhoneNumberValueChanged = { },
            onRequestedLoginCode = { }
        )
    }
}

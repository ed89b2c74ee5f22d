/*
 * A Compose screen for inviting someone to a household by name and phone number. The route
 * collects the view model's state and hands it, together with the model's setters and invite
 * action as callbacks, to a stateless composable that only draws what it is given. Each keystroke
 * goes up through a callback, the model updates its state, and the new state comes back down and
 * redraws the screen. The state's result field decides what appears below the two fields: an error
 * or success message, a spinner, or the invite button. A preview draws the stateless composable
 * with a default state and empty callbacks.
 */
package com.ixlafen.fauna.householdInvitations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.login.UIState

@Composable
fun HouseholdInvitationRoute(
    model: HouseholdInvitationsViewModel = hiltViewModel(),
    onExit: () -> Unit
) {
    // The delegated value is read during composition, so each new state the model emits recomposes
    // the screen; collection pauses while the lifecycle is below STARTED.
    val uiState by model.householdInvitationUIState.collectAsStateWithLifecycle()
    // Method references keep this composable free of the view model, so the preview below can call
    // the same function with plain lambdas.
    HouseholdInvitationComposable(
        householdInvitationUIState = uiState,
        onNameChanged = model::setName,
        onPhoneNumberChanged = model::setPhoneNumber,
        onHouseholdInvitation = model::inviteToHousehold,
        onExit = onExit,
    )
}

@Composable
fun HouseholdInvitationComposable(
    householdInvitationUIState: HouseholdInvitationUIState,
    onNameChanged: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onHouseholdInvitation: () -> Unit,
    onExit: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Shared by both text fields: the phone field registers it through its modifier, and the name
    // field's keyboard action uses it to move focus there.
    val focusRequester = FocusRequester()
    Surface {
        // The full-width box with TopEnd alignment pins the close button to the top right corner,
        // and tapping it only calls onExit.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            IconButton(
                onClick = onExit,
                content = { Icon(Icons.Default.Close, null) }
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.fragment_household_invitations_text_view_title),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineLarge
            )
            Text(
                text = stringResource(id = R.string.fragment_household_invitations_text_view_sub_title),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
            // Both fields are disabled whenever canEdit() returns false. The onAny handler runs
            // for every IME action, not only Next, and always moves focus to the phone field.
            OutlinedTextField(
                value = householdInvitationUIState.inputUIState.name,
                onValueChange = onNameChanged,
                label = { Text(stringResource(id = R.string.fragment_household_invitations_name_edit_text)) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = false,
                enabled = householdInvitationUIState.canEdit(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onAny = { focusRequester.requestFocus() })
            )
            // Uses a numeric keyboard. Any IME action here calls the invite callback, but only if
            // canBeInvited() holds. Focus is freed afterwards in either case.
            OutlinedTextField(
                value = householdInvitationUIState.inputUIState.phoneNumber,
                onValueChange = onPhoneNumberChanged,
                label = { Text(stringResource(id = R.string.fragment_household_invitations_phone_number_edit_text)) },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth(),
                singleLine = false,
                enabled = householdInvitationUIState.canEdit(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onAny = {
                    if (householdInvitationUIState.canBeInvited())
                        onHouseholdInvitation()
                    focusRequester.freeFocus()
                })
            )
            // Only one of these four views shows at a time, and which one is chosen purely from
            // result. Any other value falls through to the empty else branch and draws nothing
            // below the fields.
            when (householdInvitationUIState.result) {
                UIState.Error -> Text(
                    modifier = Modifier.padding(10.dp),
                    text = stringResource(id = R.string.fragment_household_invitations_error),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Shown while the request runs. Because the button exists only in the Initial
                // branch, it disappears for the whole request.
                UIState.Loading -> CircularProgressIndicator()

                UIState.Success -> Text(
                    modifier = Modifier.padding(10.dp),
                    text = stringResource(id = R.string.fragment_household_invitations_success),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Uses the same canBeInvited() check as the phone field's keyboard action, so a
                // button tap and a keyboard submit start an invite under the same condition.
                UIState.Initial -> Button(
                    onClick = onHouseholdInvitation,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = householdInvitationUIState.canBeInvited(),
                    content = { Text(stringResource(id = R.string.fragment_household_invitations_text_card_button_invite)) },
                )

                else -> {}
            }
        }
    }
}

/**
 * Draws the screen with a default-constructed state inside the app theme; the callbacks do
 * nothing, so the fields cannot be edited in the preview.
 */
@Preview
@Composable
fun HouseholdInvitationComposablePreview() {
    FaunaTheme {
        HouseholdInvitationComposable(
            householdInvitationUIState = HouseholdInvitationUIState(),
            onNameChanged = {},
            onPhoneNumberChanged = {},
            onHouseholdInvitation = {},
            onExit = {},
        )
    }
}

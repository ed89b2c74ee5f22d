/*
 * Builds the Compose screen for editing an animal's name, race and date of birth. AnimalEditRoute
 * collects the screen state from AnimalEditViewModel and passes it, with the view model's change
 * and save methods, into the stateless AnimalEdit. AnimalEdit renders only what the state holds
 * and sends every edit back through those callbacks. The date of birth is never typed: a
 * DatePickerDialog from datePicker turns the picked day into a zoned ISO timestamp string for the
 * view model. Once the state reports the animal as saved, the route calls onExit.
 */
package com.ixlafen.fauna.animalEdit

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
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
import com.ixlafen.fauna.util.getDayMonthShortYear
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

/**
 * Connects the Hilt-provided view model to the stateless screen, so AnimalEdit can be previewed or
 * tested with plain state and lambdas.
 */
@Composable
fun AnimalEditRoute(
    model: AnimalEditViewModel = hiltViewModel(),
    onExit: () -> Unit
) {
    // Collection only runs while the lifecycle is at least STARTED, and each new state triggers
    // recomposition with the latest values.
    val animalEditUiState by model.animalEditScreenUiState.collectAsStateWithLifecycle()

    if (animalEditUiState.savedAnimal()) {
        // Keyed on Unit, the effect runs once each time this branch enters composition, so
        // recompositions while the state stays saved do not call onExit again.
        LaunchedEffect(Unit) {
            onExit()
        }
    }

    AnimalEdit(
        animalEditUiState = animalEditUiState,
        onNameValueChanged = model::changeName,
        onDateOfBirthChanged = model::changeDateOfBirth,
        onRaceChanged = model::changeRace,
        onSave = model::save,
        onExit = onExit
    )
}

/**
 * Holds no state of its own: field values, error flags and the button's enabled state all come
 * from animalEditUiState.
 */
@Composable
fun AnimalEdit(
    animalEditUiState: AnimalEditScreenUiState,
    onNameValueChanged: (String) -> Unit,
    onDateOfBirthChanged: (String) -> Unit,
    onRaceChanged: (String) -> Unit,
    onSave: () -> Unit,
    onExit: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // The same dialog is opened both from the race field's keyboard action and from the overlay on
    // the date field.
    val dialog = datePicker(context, onDateOfBirthChanged)

    Surface(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(20.dp),
    ) {
        val rootModifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .fillMaxHeight()

        val spacedBy = 10.dp

        Column(
            modifier = rootModifier,
            verticalArrangement = Arrangement.spacedBy(spacedBy, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            val titleText: String = stringResource(R.string.animal_edit_title)
            Text(
                text = titleText,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.headlineLarge,
                textAlign = TextAlign.Start
            )

            val bodyText: String = stringResource(R.string.animal_edit_body)
            Text(
                text = bodyText,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Start
            )

            // The field shows only what the state holds, so a typed character appears only after
            // onNameValueChanged updates the view model and new state flows back.
            OutlinedTextField(
                value = animalEditUiState.name.value,
                onValueChange = onNameValueChanged,
                modifier = Modifier
                    .fillMaxWidth(),
                label = { Text(text = stringResource(R.string.animal_edit_name)) },
                isError = animalEditUiState.name.isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )

            OutlinedTextField(
                value = animalEditUiState.race.value,
                onValueChange = onRaceChanged,
                modifier = Modifier
                    .fillMaxWidth(),
                label = { Text(text = stringResource(R.string.animal_edit_race)) },
                isError = animalEditUiState.race.isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onAny = {
                        keyboardController?.hide()
                        dialog.show()
                    }
                )
            )

            // IntrinsicSize.Max gives the Box the text field's height, so the overlay's
            // fillMaxHeight covers the field instead of expanding.
            val boxModifier = Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth()
            Box(boxModifier) {
                // The empty onValueChange discards input, so the displayed date changes only
                // through the dialog callback.
                OutlinedTextField(
                    value = getDayMonthShortYear(animalEditUiState.dateOfBirth.value),
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = { Text(text = stringResource(R.string.animal_edit_date_of_birth)) },
                    isError = animalEditUiState.dateOfBirth.isError
                )
                // Transparent overlay that opens the date picker when the field is tapped
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp) // pull down margin
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .clickable { dialog.show() }
                )
            }

            // Whether saving is allowed is decided by the state's submitEnabled(), not by this
            // composable.
            val isSubmitEnabled = animalEditUiState.submitEnabled()
            val submitModifier =
                Modifier
                    .fillMaxWidth()
                    .height(45.dp)
            Button(
                enabled = isSubmitEnabled,
                onClick = onSave,
                modifier = submitModifier
            ) {
                Text(text = stringResource(R.string.animal_edit_save))
            }
        }
    }
}

/**
 * The dialog opens on today's date, taken from the device's default Calendar.
 */
fun datePicker(context: Context, onDateOfBirthChanged: (String) -> Unit): DatePickerDialog {
    val instance = Calendar.getInstance()
    val year = instance.get(Calendar.YEAR)
    val month = instance.get(Calendar.MONTH)
    val day = instance.get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH and the picker's mMonth are zero-based (0–11), while ZonedDateTime.of expects
    // 1–12, hence mMonth + 1. For example, picking 5 March 2020 gives mMonth = 2 and midnight in
    // Europe/Copenhagen, which formats as 2020-03-05T00:00:00+01:00. A summer date carries +02:00
    // instead. The truncation to minutes leaves midnight unchanged.
    val dialog = DatePickerDialog(
        context, { _, mYear, mMonth, mDay ->
            val dateTime = ZonedDateTime
                .of(mYear, mMonth + 1, mDay, 0, 0, 0, 0, ZoneId.of("Europe/Copenhagen"))
                .truncatedTo(ChronoUnit.MINUTES).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            onDateOfBirthChanged(dateTime)
        }, year, month, day
    )
    // Limiting maxDate to the current moment prevents choosing a date of birth in the future.
    dialog.datePicker.maxDate = instance.timeInMillis
    return dialog
}

/**
 * Renders the screen with a default AnimalEditScreenUiState and no-op callbacks, so it needs no
 * view model or Hilt.
 */
@Preview(showBackground = true)
@Composable
fun AnimalEditPreview() {
    FaunaTheme {
        AnimalEdit(
            animalEditUiState = AnimalEditScreenUiState(),
            onNameValueChanged = {},
            onDateOfBirthChanged = {},
            onRaceChanged = {},
            onSave = {},
            onExit = {}
        )
    }
}

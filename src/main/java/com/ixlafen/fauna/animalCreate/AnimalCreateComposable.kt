/*
 * Builds the screen for registering an animal, plus the view shown once it has been created. A
 * route reads state from a Hilt view model and hands it to a stateless form, along with the view
 * model's setters and its create action. The form lets the user pick dog or cat and type an
 * identification number twice, and it only offers creation when the input state says it can be
 * created. After the form, the route adds an error text or a confetti success view depending on
 * the request result, and it calls its navigation callback when the view model's counter reads
 * zero. Previews render both views in light and dark mode at two font scales.
 */
package com.ixlafen.fauna.animalCreate

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.ConfettiComposable
import com.ixlafen.fauna.compose.components.button.ToggleButton
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.login.UIState
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.util.drawable

@Composable
fun AnimalCreateRoute(
    onAnimalCreated: () -> Unit,
    animalCreateViewModel: AnimalCreateViewModel = hiltViewModel()
) {
    // Both flows are collected only while the lifecycle is at least STARTED, so state is not
    // gathered while the screen is in the background.
    val uiState by animalCreateViewModel.animalCreateUIState.collectAsStateWithLifecycle()
    val counter by animalCreateViewModel.counter.collectAsStateWithLifecycle()
    // The LaunchedEffect is keyed on Unit, so it fires onAnimalCreated once when this branch
    // enters composition and does not fire again on recompositions while counter stays zero; it
    // would fire again only if counter left zero and later came back to it.
    if (counter == 0) {
        LaunchedEffect(Unit) {
            onAnimalCreated()
        }
    }
    // The form is always emitted, and the result content below is emitted after it in the same
    // parent, so an error text or success view is shown in addition to the form, not in place of
    // it.
    AnimalCreateComposable(
        uiState.inputUIState,
        animalCreateViewModel::setAnimalType,
        animalCreateViewModel::setIdentificationNumber,
        animalCreateViewModel::setIdentificationNumberConfirm,
        animalCreateViewModel::createAnimal
    )
    // The when covers every UIState case; Initial and Loading add nothing, so during loading the
    // user sees only the form.
    when (uiState.result) {
        UIState.Initial,
        UIState.Loading -> {
            // No-op
        }
        UIState.Error -> Text(stringResource(id = R.string.animal_created_error))
        // The success view takes its type from the current input state, so it shows whichever of
        // dog or cat was selected when the result was read.
        UIState.Success -> AnimalCreatedComposable(uiState.inputUIState.type)
    }
}

@Composable
fun AnimalCreateComposable(
    animalCreateUIState: AnimalCreateInputUIState,
    onAnimalTypeChanged: (AnimalType) -> Unit,
    onIdentificationNumberChanged: (String) -> Unit,
    onIdentificationNumberConfirmChanged: (String) -> Unit,
    onCreateAnimal: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both toggles are driven by this one flag, so exactly one is marked chosen: the dog toggle
    // when it is true, the cat toggle when it is false.
    val dogChosen = animalCreateUIState.dogTypeChosen()
    // The focus requester is shared: the first field's Next action uses it to jump to the confirm
    // field, which carries it in its modifier, and the Done action on that field frees it.
    val focusRequester = FocusRequester()
    // The keyboard controller can be null, which is why both keyboard hides use a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Surface(modifier = modifier.background(colorResource(id = R.color.green_200))) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(15.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(10.dp),
                text = stringResource(R.string.animal_create_title),
                style = MaterialTheme.typography.headlineLarge,
                textAlign = TextAlign.Center,
            )
            // The row's height is set to its children's minimum intrinsic height, which gives the
            // two toggles a bounded height inside the vertically scrolling column.
            Row(
                modifier = modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                ToggleButton(
                    onClick = { onAnimalTypeChanged(AnimalType.DOG) },
                    chosen = dogChosen,
                    imageResource = AnimalType.DOG.drawable(),
                    label = stringResource(id = R.string.animal_create_type_dog)
                )
                ToggleButton(
                    onClick = { onAnimalTypeChanged(AnimalType.CAT) },
                    chosen = !dogChosen,
                    imageResource = AnimalType.CAT.drawable(),
                    label = stringResource(id = R.string.animal_create_type_cat)
                )
            }
            // The field keeps no text of its own: each keystroke goes to the view model, and the
            // shown value changes only when the input state is updated and recomposes this screen.
            OutlinedTextField(
                value = animalCreateUIState.identificationNumber,
                onValueChange = onIdentificationNumberChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.animal_create_identification_number_input)) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions {
                    // Pressing Next on the keyboard moves focus to the confirmation field, which
                    // is attached to the same requester.
                    focusRequester.requestFocus()
                }
            )
            // This is read once per composition and only sets whether the submit button is
            // enabled; the Done action below checks the state again itself.
            val canBeCreated = animalCreateUIState.canBeCreated()
            OutlinedTextField(
                value = animalCreateUIState.identificationNumberConfirm,
                onValueChange = onIdentificationNumberConfirmChanged,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth(),
                label = { Text(stringResource(R.string.animal_create_identification_number_confirm_input)) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions {
                    // The keyboard's Done key is not covered by the button's enabled flag, so
                    // creation is guarded here. The keyboard is hidden and focus is released
                    // whether or not creation happened.
                    if (animalCreateUIState.canBeCreated()) {
                        onCreateAnimal()
                    }
                    keyboardController?.hide()
                    focusRequester.freeFocus()
                }
            )
            // The keyboard is hidden before create is called, so it is already gone when a result
            // view appears.
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = canBeCreated,
                onClick = {
                    keyboardController?.hide()
                    onCreateAnimal()
                },
                content = { Text(stringResource(R.string.animal_create_submit)) }
            )
        }
    }
}

/**
 * Shows the success screen: it passes the creation title resource and the drawable for the given
 * type to the shared confetti component.
 */
@Composable
fun AnimalCreatedComposable(animalType: AnimalType, modifier: Modifier = Modifier) {
    ConfettiComposable(
        modifier,
        R.string.animal_created_title,
        animalType.drawable()
    )
}

/**
 * Each screen has four previews on the same device spec: light and dark mode, each at font scale
 * 1.0 and 1.5, to check the layout with larger text.
 */
@Preview(
    name = "AnimalCreate - Light",
    device = "spec:id=Nexus One,width=1280,height=3120,orientation=portrait,dpi=560",
    showBackground = true,
    showSystemUi = true,
    fontScale = 1.0f
)
@Preview(
    name = "AnimalCreate - Dark",
    device = "spec:id=Nexus One,width=1280,height=3120,orientation=portrait,dpi=560",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    fontScale = 1.0f
)
@Preview(
    name = "AnimalCreate - Light - Big Text",
    device = "spec:id=Nexus One,width=1280,height=3120,orientation=portrait,dpi=560",
    showBackground = true,
    showSystemUi = true,
    fontScale = 1.5f
)
@Preview(
    name = "AnimalCreate - Dark - Big Text",
    device = "spec:id=Nexus One,width=1280,height=3120,orientation=portrait,dpi=560",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    fontScale = 1.5f
)
@Composable
fun AnimalCreateComposablePreview() {
    FaunaTheme {
        // Both identification fields start empty with dog selected. The callbacks do nothing, so
        // the preview is a static picture of the initial form.
        AnimalCreateComposable(
            AnimalCreateInputUIState(
                type = AnimalType.DOG,
                identificationNumber = "",
                identificationNumberConfirm = ""
            ),
            {}, {}, {}, {}
        )
    }
}

@Preview(
    name = "AnimalCreated - Light",
    device = "spec:id=Nexus One,width=1280,height=3120,orientation=portrait,dpi=560",
    showBackground = true,
    showSystemUi = true,
    fontScale = 1.0f
)
@Preview(
    name = "AnimalCreated - Dark",
    device = "spec:id=Nexus One,width=1280,height=3120,orientation=portrait,dpi=560",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    fontScale = 1.0f
)
@Preview(
    name = "AnimalCreated - Light - Big Text",
    device = "spec:id=Nexus One,width=1280,height=3120,orientation=portrait,dpi=560",
    showBackground = true,
    showSystemUi = true,
    fontScale = 1.5f
)
@Preview(
    name = "AnimalCreated - Dark - Big Text",
    device = "spec:id=Nexus One,width=1280,height=3120,orientation=portrait,dpi=560",
    showBackground = true,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    fontScale = 1.5f
)
@Composable
fun AnimalCreatedComposablePreview() {
    FaunaTheme {
        // Previews the success view with the dog drawable.
        AnimalCreatedComposable(AnimalType.DOG)
    }
}

/*
 * Shows an animal's profile, driven by a Hilt-provided view model. AnimalProfileRoute collects
 * three state flows and composes an update prompt when an update is flagged. It sends the user to
 * the welcome or create-animal screens through one-shot effects, and always passes the animal
 * state on to AnimalProfileScreen. AnimalProfileScreen takes only plain state and a callback, so
 * the previews can render it without a view model.
 */
package com.ixlafen.fauna.animalProfile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.LoadingComposable
import com.ixlafen.fauna.compose.theme.FaunaTheme

@Composable
fun AnimalProfileRoute(
    showPlayStore: () -> Unit,
    showWelcome: () -> Unit,
    showCreateAnimal: () -> Unit,
    showEditAnimal: (String) -> Unit,
    animalProfileViewModel: AnimalProfileViewModel = hiltViewModel()
) {
    // Collecting with lifecycle awareness pauses these flows while the screen is below the started
    // state, so the state does not refresh in the background.
    val updateUIState by animalProfileViewModel.updateUIState.collectAsStateWithLifecycle()
    val userUIState by animalProfileViewModel.userUIState.collectAsStateWithLifecycle()
    val animalProfileUIState by animalProfileViewModel.animalProfileUIState.collectAsStateWithLifecycle()

    // The update prompt is composed alongside the profile screen rather than replacing it.
    if (updateUIState is UpdateAppUIState.Update) {
        UpdateAppComposable(showPlayStore)
    }
    // The user error is checked first, so if the user state is an error and there is no animal,
    // only showWelcome runs.
    if (userUIState is UserUIState.Error) {
        // Keying on Unit launches the navigation once while this branch stays composed, instead of
        // on every recomposition.
        LaunchedEffect(Unit) { showWelcome() }
    } else if (animalProfileUIState.animalUIState is AnimalUIState.NoAnimal) {
        LaunchedEffect(Unit) { showCreateAnimal() }
    }

    // This is composed even while a redirect is pending, so the NoAnimal text can appear until
    // navigation takes over.
    AnimalProfileScreen(animalProfileUIState.animalUIState, showEditAnimal)
}

@Composable
fun AnimalProfileScreen(
    animalUIState: AnimalUIState,
    showEditAnimal: (String) -> Unit,
) {
    when (animalUIState) {
        is AnimalUIState.Success -> {
            // Vertical scrolling lets the header and the info section run taller than the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(R.color.green_200))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AnimalInfoHeaderComposable(animalData = animalUIState.animalData)
                AnimalInfoComposable(
                    animalData = animalUIState.animalData,
                    showEditAnimal = showEditAnimal,
                    modifier = Modifier.padding(15.dp)
                )
            }
        }

        // Error, Loading and NoAnimal are matched by identity without is, unlike Success, which
        // carries data.
        AnimalUIState.Error -> {
            Text(
                text = stringResource(id = R.string.error_generic)
            )
        }

        AnimalUIState.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                LoadingComposable(title = R.string.animal_profile_fetching_animals)
            }
        }

        AnimalUIState.NoAnimal -> {
            Text(
                text = stringResource(id = R.string.animal_profile_no_animal)
            )
        }
    }
}

@Preview
@Composable
fun AnimalProfileScreenPreview() {
    FaunaTheme {
        // The trailing empty lambda fills showEditAnimal, so edit taps do nothing in the preview.
        AnimalProfileScreen(
            AnimalUIState.Success(
                animalDataTest
            )
        ) {}
    }
}

/**
 * This preview passes the same animalDataTest success state as the one above.
 */
@Preview
@Composable
fun AnimalProfileNoVaccinationCardsScreenPreview() {
    FaunaTheme {
        AnimalProfileScreen(
            AnimalUIState.Success(
                animalDataTest
            )
        ) {}
    }
}

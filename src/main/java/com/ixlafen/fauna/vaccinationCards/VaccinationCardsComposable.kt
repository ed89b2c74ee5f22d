/*
 * Shows an animal's vaccination and titer-test cards, choosing between empty, loading, error and
 * list views from the view model's state. VaccinationCardsRoute collects that state and passes the
 * card list to VaccinationCardsScreen only once both the animal and its cards have loaded. The
 * screen wraps a backdrop scaffold in a modal bottom sheet and lists the cards in it. Tapping a
 * card writes its translated type into the shared vaccineType state, which the sheet reads as its
 * title, and then opens the sheet. A preview renders the screen with six sample cards.
 */
package com.ixlafen.fauna.vaccinationCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixlafen.fauna.R
import com.ixlafen.fauna.animalProfile.AnimalProfileViewModel
import com.ixlafen.fauna.animalProfile.AnimalUIState
import com.ixlafen.fauna.animalProfile.CardUIState
import com.ixlafen.fauna.animalProfile.CardsUIState
import com.ixlafen.fauna.animalProfile.VaccinationNoteComposable
import com.ixlafen.fauna.animalProfile.animalDataTest
import com.ixlafen.fauna.compose.components.BackdropScaffoldComposable
import com.ixlafen.fauna.compose.components.LoadingComposable
import com.ixlafen.fauna.compose.components.VaccinationsBottomModalComposable
import com.ixlafen.fauna.compose.components.VaccinationsTopAppBar
import com.ixlafen.fauna.compose.components.button.FaunaButton
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space
import com.ixlafen.fauna.type.VaccineType
import com.ixlafen.fauna.util.translateVaccineType
import kotlinx.coroutines.launch

/**
 * File-level state shared by every caller of this file: the title of the proof sheet, set to the
 * card's type when its proof is opened. Any write recomposes each screen that reads it.
 */
var vaccineType = mutableStateOf("Vaccine Type")

/**
 * Entry point that collects the view model's flows and decides which view to draw. The animal
 * state is checked before the card state.
 */
@Composable
fun VaccinationCardsRoute(
    showVaccinations: () -> Unit,
    onAddVaccinationClick: () -> Unit,
    model: AnimalProfileViewModel = hiltViewModel(),
) {
    val userUIState by model.userUIState.collectAsStateWithLifecycle()
    // Each new emission recomposes this route, and collection pauses while the lifecycle is below
    // STARTED.
    val animalProfileUIState by model.animalProfileUIState.collectAsStateWithLifecycle()
    // Both sub-states come from the same emitted value, so the animal and card states shown
    // together always belong to one snapshot.
    val cardsUIState = animalProfileUIState.cardsUIState
    val animalUIState = animalProfileUIState.animalUIState
    // Cards are only loaded for an animal, so the animal's own Loading, Error and NoAnimal states
    // are shown first; the card state decides once the animal is there.
    if (animalUIState !is AnimalUIState.Success) {
        EmptyScreen(animalUIState, onAddVaccinationClick)
        return
    }
    // Because of the early return, animalUIState is smart-cast to Success here, so from this route
    // the screen only ever reaches its Success branch.
    when (cardsUIState) {
        is CardsUIState.NoCards -> EmptyScreen(
            animalUIState = animalUIState,
            onAddVaccinationClick
        )
        is CardsUIState.Loading -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The title is passed as a string resource id, not as resolved text.
            LoadingComposable(title = R.string.vaccination_cards_loading)
        }
        is CardsUIState.Error -> {
            // A card error shows only the generic message, and this route offers no retry.
            Text(text = stringResource(id = R.string.error_generic))
        }
        is CardsUIState.Success -> {
            val list = cardsUIState.cardUIStates
            // The screen opens the proof sheet itself, so the route passes an empty proof
            // callback.
            VaccinationCardsScreen(
                animalUIState,
                list,
                onAdd = onAddVaccinationClick,
                onSeeProofTapped = {}
            )
        }
    }
}

/**
 * The bottom-sheet state comes from the Material 2 API, which needs this opt-in. The other
 * components here come from Material 3, whose top app bar needs the second one.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun VaccinationCardsScreen(
    animalUIState: AnimalUIState,
    vaccinationCardList: List<CardUIState>,
    onAdd: () -> Unit,
    onSeeProofTapped: () -> Unit
) {
    // The screen branches on the animal state again, so it can be called directly with any state,
    // for example from a preview.
    when (animalUIState) {
        is AnimalUIState.NoAnimal -> {
            Text(text = stringResource(id = R.string.animal_profile_no_animal))
        }
        is AnimalUIState.Loading -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // A Box stacks its children at the same alignment, so the text and the spinner both
            // sit at the top centre and overlap.
            Text(text = stringResource(id = R.string.animal_profile_fetching_animals))
            CircularProgressIndicator()
        }
        is AnimalUIState.Error -> {
            Text(text = stringResource(id = R.string.error_generic))
        }
        is AnimalUIState.Success -> {
            val animalData = animalUIState.animalData
            // The scope is tied to this composition and is needed because showing the sheet is a
            // suspending call. Jobs still running are cancelled when the screen leaves
            // composition.
            val coroutineScope = rememberCoroutineScope()
            // The context is captured during composition because the click handler runs outside
            // it, where LocalContext cannot be read.
            val context = LocalContext.current
            // The sheet starts hidden, and remembering its state keeps it open or closed across
            // recompositions.
            val sheetState =
                rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

            // This one modifier is shared by every card. Its Min intrinsic height lets children
            // that fill the height match the card's content instead of stretching without bound.
            val cardItemModifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)

            // The title is read from vaccineType during composition, so a write to it in a click
            // handler recomposes the sheet with the new title.
            VaccinationsBottomModalComposable(
                coroutineScope,
                sheetState,
                vaccineType.value
            ) {
                // The front layer holds a scaffold with the add button as its floating action and
                // the card list as its content. The list is inset 16 on each side and then padded
                // 8 inside, so cards start 24 from the edge of the scaffold's content area. Cards
                // are spaced 16 apart, with 24 above the first card and below the last.
                BackdropScaffoldComposable(appBar = {
                    VaccinationsTopAppBar(
                        animalData.name,
                        screenTitle = stringResource(R.string.title_nav_bar_vaccinations)
                    )
                },
                    frontLayerContent = {
                        Scaffold(floatingActionButton = {
                            FaunaButton(
                                text = stringResource(id = R.string.add_button_label),
                                onClick = onAdd,
                                iconLeft = R.drawable.plus
                            )
                        }) { paddingValues ->
                            LazyColumn(
                                modifier = Modifier
                                    .padding(start = Space.SPACE16, end = Space.SPACE16)
                                    .padding(paddingValues)
                                    .fillMaxWidth(),
                                contentPadding = PaddingValues(
                                    start = Space.SPACE8,
                                    top = Space.SPACE24,
                                    end = Space.SPACE8,
                                    bottom = Space.SPACE24
                                ),
                                verticalArrangement = Arrangement.spacedBy(Space.SPACE16),
                            ) {
                                // Items are keyed by position only. Every card's tap handler sets
                                // the sheet title first and then opens the sheet.
                                items(vaccinationCardList) { vaccination ->
                                    VaccinationNoteComposable(vaccination, cardItemModifier) {
                                        // The proof opens in the sheet, titled with the card's type.
                                        vaccineType.value = when (vaccination) {
                                            is CardUIState.VaccinationCardUIState -> translateVaccineType(vaccination.vaccineType, context)
                                            is CardUIState.TiterTestCardUIState -> context.getString(R.string.titer_test_card_type_body)
                                        }
                                        // Showing the sheet animates and suspends, so it is
                                        // launched; the title has already been written, so the
                                        // sheet opens with the tapped card's type.
                                        coroutineScope.launch { sheetState.show() }
                                        // This runs right after the launch, without waiting for
                                        // the sheet to finish opening.
                                        onSeeProofTapped()
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }
}

/**
 * Six sample cards, four of which share the same type, let the preview show the list scrolling
 * with repeated entries.
 */
@Preview
@Composable
fun PopulatedVaccinationCardsScreenPreview() {
    // Wrapping the sample animal in Success sends the screen straight to its list branch.
    val success = AnimalUIState.Success(animalDataTest)
    val vaccinationCardList = listOf(
        CardUIState.VaccinationCardUIState(
            VaccineType.CALICIVIRUS,
            "2022-10-17T00:00:00.000+02:00",
            "2023-11-17T00:00:00.000+01:00",
            "Sam Taylor"
        ),
        CardUIState.VaccinationCardUIState(
            VaccineType.HEPATITIS,
            "2022-10-17T00:00:00.000+02:00",
            "2023-11-17T00:00:00.000+01:00",
            "Sam Taylor"
        ),
        CardUIState.VaccinationCardUIState(
            VaccineType.BORDETELLA_BRONCHISEPTICA,
            "2022-10-17T00:00:00.000+02:00",
            "2023-04-14T00:00:00.000+01:00",
            "Sam Taylor"
        ),
        CardUIState.VaccinationCardUIState(
            VaccineType.BORDETELLA_BRONCHISEPTICA,
            "2022-10-17T00:00:00.000+02:00",
            "2022-11-17T00:00:00.000+01:00",
            "Sam Taylor"
        ),
        CardUIState.VaccinationCardUIState(
            VaccineType.BORDETELLA_BRONCHISEPTICA,
            "2022-10-17T00:00:00.000+02:00",
            "2022-11-17T00:00:00.000+01:00",
            "Sam Taylor"
        ),
        CardUIState.VaccinationCardUIState(
            VaccineType.BORDETELLA_BRONCHISEPTICA,
            "2022-10-17T00:00:00.000+02:00",
            "2022-11-17T00:00:00.000+01:00",
            "Sam Taylor"
        ),
    )
    // The app theme is applied so that colours, typography and spacing match the running app.
    FaunaTheme {
        // Both callbacks are empty. In an interactive preview, tapping a card still writes the
        // shared title and opens the sheet, because the screen does that itself.
        VaccinationCardsScreen(success, vaccinationCardList, {}, {})
    }
}

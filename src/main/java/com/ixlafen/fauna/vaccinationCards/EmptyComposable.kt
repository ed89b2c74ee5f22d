/*
 * Draws the vaccinations screen for an animal that has no vaccination cards, picking one layout
 * for each AnimalUIState the caller passes in. EmptyScreen keeps no state of its own: it reads the
 * given state and theme values and draws them. Its only outward action is the QR button, whose
 * clicks go straight to the caller's onScanQrCode callback. The preview drives EmptyScreen with a
 * Success state built from test data inside FaunaTheme, so the full layout can be seen without a
 * live animal.
 */
package com.ixlafen.fauna.vaccinationCards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animalProfile.AnimalUIState
import com.ixlafen.fauna.animalProfile.animalDataTest
import com.ixlafen.fauna.compose.components.LoadingComposable
import com.ixlafen.fauna.compose.components.button.FaunaButton
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space

/**
 * Shows the vaccinations screen when the animal has no vaccination cards. Error, Loading and
 * NoAnimal each show a single message. Only Success has animal data, so only Success builds the
 * app bar and the QR action. BackdropScaffold (Material 2) and TopAppBar (Material 3) are both
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun EmptyScreen(animalUIState: AnimalUIState, onScanQrCode: () -> Unit) {
    // Success is matched with is, which smart-casts animalUIState so the branch can read
    // animalData. The other three cases are compared by equality.
    when (animalUIState) {
        AnimalUIState.Error -> {
            Text(text = stringResource(id = R.string.error_generic))
        }
        AnimalUIState.Loading -> {
            // The Box fills the whole screen and aligns its content TopCenter, so the loader sits
            // at the top middle instead of the centre.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                LoadingComposable(title = R.string.vaccination_cards_loading)
            }
        }
        is AnimalUIState.Success -> {
            // The back layer is empty and only the front layer carries content. With
            // gesturesEnabled false, the user cannot drag the front layer, so it stays where the
            // scaffold first places it. peekHeight and headerHeight size the back layer's visible
            // strip and the front layer's minimum height. The empty snackbarHost means no
            // snackbars are shown.
            BackdropScaffold(
                appBar = {
                    TopAppBar(
                        title = {
                            Column(modifier = Modifier.padding(start = Space.SPACE8, end = Space.SPACE16)) {
                                // The animal's name is drawn small in the outline colour, above
                                // the screen title.
                                Text(
                                    text = animalUIState.animalData.name,
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.outline,
                                )
                                // SpaceBetween pushes the title to the start and the filter icon
                                // to the end of the full-width row.
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                ) {
                                    Text(
                                        modifier = Modifier,
                                        text = stringResource(R.string.title_nav_bar_vaccinations),
                                        style = MaterialTheme.typography.headlineLarge,
                                    )
                                    Image(
                                        painter = painterResource(id = R.drawable.filter),
                                        contentDescription = "",
                                    )
                                }
                            }
                        },
                        colors =
                            TopAppBarDefaults.topAppBarColors(
                                containerColor = MaterialTheme.colorScheme.onSecondary,
                            ),
                    )
                },
                backLayerContent = {},
                frontLayerContent = {
                    Box(
                        modifier =
                            Modifier.padding(horizontal = Space.SPACE48),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Both children are weighted, so they share the whole height by ratio. The
                        // message area gets 0.6 / (0.6 + 0.2) = 75% and the button area gets 25%,
                        // whatever the screen size.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The message area is centred horizontally in the Column, overriding
                            // the Column's Start alignment.
                            Box(
                                modifier = Modifier.weight(0.6f).align(Alignment.CenterHorizontally),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // This inner Box aligns itself to Center, which overrides the
                                // outer Box's TopStart. The message block therefore sits in the
                                // middle of the 75% area.
                                Box(modifier = Modifier.align(Alignment.Center)) {
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                    ) {
                                        // The image and both texts each align CenterHorizontally,
                                        // so they stack centred even though their Column aligns to
                                        // Start.
                                        Image(
                                            painter = painterResource(R.drawable.vaccination_elipse),
                                            contentDescription = "",
                                            modifier = Modifier.padding(bottom = Space.SPACE16).align(Alignment.CenterHorizontally),
                                        )
                                        // TextAlign.Center keeps every wrapped line of the title
                                        // centred, not just the text block as a whole.
                                        Text(
                                            text = stringResource(R.string.no_vaccinations_title),
                                            modifier = Modifier.padding(bottom = Space.SPACE16).align(Alignment.CenterHorizontally),
                                            style = MaterialTheme.typography.headlineMedium,
                                            textAlign = TextAlign.Center,
                                        )
                                        // The body text uses the same centring as the title, but
                                        // in the outline colour and a smaller style, so it reads
                                        // as secondary.
                                        Text(
                                            text = stringResource(R.string.no_vaccinations_body),
                                            modifier = Modifier.align(Alignment.CenterHorizontally),
                                            color = MaterialTheme.colorScheme.outline,
                                            style = MaterialTheme.typography.bodyMedium,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                            }
                            // The button area takes the lower 25% of the height, and the button
                            // sits at the top of that area.
                            Box(modifier = Modifier.weight(0.2f).align(Alignment.CenterHorizontally), contentAlignment = Alignment.TopStart) {
                                // fillMaxWidth stretches the button across the width left after
                                // the outer Box's 48dp horizontal padding. The zero padding adds
                                // no space. A tap calls onScanQrCode and nothing else.
                                FaunaButton(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 0.dp),
                                    text = stringResource(id = R.string.qr_code_button_label),
                                    iconLeft = R.drawable.qr,
                                    onClick = onScanQrCode,
                                )
                            }
                        }
                    }
                },
                gesturesEnabled = false,
                peekHeight = 80.dp,
                headerHeight = 200.dp,
                backLayerBackgroundColor = MaterialTheme.colorScheme.onSecondary,
                frontLayerShape = MaterialTheme.shapes.extraLarge,
                frontLayerBackgroundColor = MaterialTheme.colorScheme.surfaceVariant,
                snackbarHost = {},
            )
        }
        // No app bar or backdrop is built in this case; only the message is shown.
        AnimalUIState.NoAnimal -> {
            Text(text = stringResource(id = R.string.animal_profile_no_animal))
        }
    }
}

/**
 * showSystemUi draws the device frame and system bars around the preview.
 */
@Preview(showBackground = false, showSystemUi = true)
@Composable
fun EmptyVaccinationCardsScreenPreview() {
    // The preview uses Success because only that state builds the full layout.
    val animalUIState = AnimalUIState.Success(animalDataTest)

    // FaunaTheme supplies the MaterialTheme colours, typography and shapes that EmptyScreen reads.
    // Without it, the preview would fall back to default styling.
    FaunaTheme {
        EmptyScreen(
            animalUIState = animalUIState,
            onScanQrCode = {},
        )
    }
}

/*
 * Renders one card for a vaccination or titer-test record: a colored status strip, the record type
 * as a headline, a panel with the performed and expiry dates side by side, and a tappable row at
 * the bottom. The composable works out every displayed value up front from the CardUIState it is
 * given: the title from which subtype it is, the status from expiresAt, then a background and text
 * color for that status. The card keeps no state of its own and redraws only from its arguments
 * and the theme. Three previews pass sample vaccination states into it inside FaunaTheme.
 */
package com.ixlafen.fauna.animalProfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space
import com.ixlafen.fauna.compose.theme.warningColors
import com.ixlafen.fauna.type.VaccineType
import com.ixlafen.fauna.util.ExpirationType
import com.ixlafen.fauna.util.getDayMonthShortYear
import com.ixlafen.fauna.util.getVaccinationNoteType
import com.ixlafen.fauna.util.getVaccinationNoteTypeStatus
import com.ixlafen.fauna.util.translateVaccineType

/**
 * The modifier is applied only to the outer Card, never to inner elements. onSeeProofTapped runs
 * only when the bottom row is tapped.
 */
@Composable
fun VaccinationNoteComposable(
    vaccinationCardUIState: CardUIState,
    modifier: Modifier = Modifier,
    onSeeProofTapped: () -> Unit
) {
    // The helper functions below take a Context to resolve text, because they are not composables
    // and cannot call stringResource themselves.
    val context = LocalContext.current

    // This when is used as a value and has no else branch, so the compiler requires these two
    // cases to cover every CardUIState. A new subtype will not compile until it gets a branch
    // here.
    val cardType = when(vaccinationCardUIState) {
        is CardUIState.VaccinationCardUIState -> {
            // A vaccination record's headline is its vaccine type, translated through the context.
            translateVaccineType(vaccinationCardUIState.vaccineType, context)
        }
        is CardUIState.TiterTestCardUIState -> {
            // A titer-test record carries no vaccine type, so its headline is always the same
            // fixed string.
            stringResource(id = R.string.titer_test_card_type_body)
        }
    }

    // The status depends only on the expiry timestamp. performedAt plays no part in choosing the
    // label or its colors.
    val expirationType = getVaccinationNoteType(
        expiresAt = vaccinationCardUIState.expiresAt
    )

    // The strip text comes from the same status value that picks the colors below, so the text and
    // the colors cannot disagree.
    val vaccinationNoteExpirationText = getVaccinationNoteTypeStatus(
        type = expirationType,
        context = context
    )

    // VALID and EXPIRING get their own colors. Any other status, including any value added to
    // ExpirationType later, falls to the error container color.
    val labelBackGroundColor = when (expirationType) {
        ExpirationType.VALID -> MaterialTheme.colorScheme.primaryContainer
        ExpirationType.EXPIRING -> warningColors.LIGHT
        else -> MaterialTheme.colorScheme.errorContainer
    }

    // This must stay paired with the background choice above so that each status has readable
    // contrast, for example warningColors.DARK text on warningColors.LIGHT.
    val labelTextColor = when (expirationType) {
        ExpirationType.VALID -> MaterialTheme.colorScheme.primary
        ExpirationType.EXPIRING -> warningColors.DARK
        else -> MaterialTheme.colorScheme.onErrorContainer
    }

    // Both timestamps go through the same formatter exactly as they are held in the state, for
    // example the offset timestamp strings used in the previews.
    val performedAt = getDayMonthShortYear(
        vaccinationCardUIState.performedAt
    )

    val expiresAt = getDayMonthShortYear(
        vaccinationCardUIState.expiresAt
    )

    // Only the Card uses this shape. The status strip builds its own copy of the same shape with
    // square bottom corners.
    val cardShape = MaterialTheme.shapes.small

    Card(
        modifier = modifier,
        shape = cardShape,
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // The onPrimary background sits behind everything, so the strip's 2 dp border in that same
        // color blends into the card edge instead of showing as a line.
        Box(
            modifier = Modifier.background(
                color = MaterialTheme.colorScheme.onPrimary
            )
        ) {
            // The column fills the card's height, and SpaceEvenly spreads any leftover height
            // between the strip, the body, the tappable row and the bottom gap.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // Status label: only the top corners are rounded
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 2.dp,
                            color = MaterialTheme.colorScheme.onPrimary,
                            shape = MaterialTheme.shapes.small.copy(
                                bottomStart = CornerSize(0.dp),
                                bottomEnd = CornerSize(0.dp)
                            )
                        )
                        .clip(
                            shape = MaterialTheme.shapes.small.copy(
                                bottomStart = CornerSize(0.dp),
                                bottomEnd = CornerSize(0.dp)
                            )
                        )
                        .background(
                            color = labelBackGroundColor
                        )
                        .padding(
                            horizontal = 0.dp,
                            vertical = Space.SPACE8
                        )
                ) {
                    // This inner Box exists so the status text is centered within the full-width
                    // strip rather than starting at its left edge.
                    Box(
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        Text(
                            text = vaccinationNoteExpirationText,
                            color = labelTextColor,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }

                // The body is indented horizontally by SPACE8. The strip above stays edge to edge.
                Column(
                    modifier = Modifier.padding(
                        horizontal = Space.SPACE8
                    ),
                    verticalArrangement = Arrangement.Top
                ) {
                    // A Spacer draws nothing, so its bottom padding acts as a fixed SPACE16
                    // vertical gap above the headline.
                    Spacer(modifier = Modifier.padding(
                        bottom = Space.SPACE16
                    ))

                    // CenterHorizontally centers the headline box inside the padded column.
                    // textAlign also centers the lines of the title if it wraps.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                    ) {
                        Text(
                            text = cardType,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineSmall
                        )
                    }

                    Spacer(modifier = Modifier.padding(
                        bottom = Space.SPACE16
                    ))

                    // The panel is clipped to the small shape before its background is drawn, so
                    // the inversePrimary fill follows the rounded corners.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(
                                shape = MaterialTheme.shapes.small
                            )
                            .background(
                                color = MaterialTheme.colorScheme.inversePrimary
                            )
                            .padding(
                                horizontal = 0.dp,
                                vertical = Space.SPACE8
                            )
                    ) {
                        // IntrinsicSize.Min makes the row as tall as its taller child. Without it,
                        // fillMaxHeight on the columns below would have no fixed height to fill,
                        // and SpaceBetween could not bottom-align both dates when one label wraps.
                        Row (
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxWidth()
                                .padding(
                                    Space.SPACE8
                                )
                                .height(IntrinsicSize.Min),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The two halves each have weight 0.5, so the performed date and the
                            // expiry date each get half the width, whatever their text lengths.
                            Box(
                                modifier = Modifier
                                    .weight(0.5f)
                                    .padding(
                                        horizontal = Space.SPACE8
                                    )
                            ) {
                                Column (
                                    modifier = Modifier
                                        .fillMaxHeight(),
                                    verticalArrangement = Arrangement.SpaceBetween
                                ) {
                                    // The caption uses the outline color to set it apart from the
                                    // date value under it.
                                    Text(
                                        text = stringResource(id = R.string.list_item_text_view_created_at),
                                        color = MaterialTheme.colorScheme.outline,
                                        textAlign = TextAlign.Start,
                                        style = MaterialTheme.typography.titleSmall
                                    )

                                    Text(
                                        text = performedAt,
                                        textAlign = TextAlign.Start,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }

                            // This half mirrors the left one for the expiry date, so both dates
                            // line up in the same layout.
                            Box(
                                modifier = Modifier
                                    .weight(0.5f)
                                    .padding(
                                        horizontal = Space.SPACE8
                                    )
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxHeight(),
                                    verticalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.list_item_text_view_expired_at),
                                        color = MaterialTheme.colorScheme.outline,
                                        textAlign = TextAlign.Start,
                                        style = MaterialTheme.typography.titleSmall
                                    )

                                    Text(
                                        text = expiresAt,
                                        textAlign = TextAlign.Start,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                        }
                    }
                }

                // fillMaxSize makes all the remaining space the tap target, not just the icon and
                // its text.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            onClick = onSeeProofTapped
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The tint recolors the drawable to the primary color so it matches the action
                    // text beside it.
                    Image(
                        painterResource(id = R.drawable.vaccine),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                        contentDescription = stringResource(id = R.string.info_icon_description)

                    )

                    // Inside a Row, the end padding on a Spacer gives a horizontal SPACE8 gap
                    // between the icon and the text.
                    Spacer(modifier = Modifier.padding(
                        end = Space.SPACE8
                    ))

                    Text(
                        text = stringResource(id = R.string.vaccination_card_button_see_proof),
                        modifier = Modifier
                            .padding(
                                vertical = Space.SPACE8
                            ),
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium
                    )
                }

                // This final gap keeps the tappable row from sitting against the bottom edge of
                // the card.
                Spacer(modifier = Modifier.padding(
                    bottom = Space.SPACE16
                ))
            }
        }
    }
}

/**
 * The state is built from positional arguments. Whichever status strip appears comes from
 * getVaccinationNoteType applied to the expiry timestamp, not from the preview's name.
 */
@Preview(showBackground = true)
@Composable
fun VaccinationNoteExpiredPreview() {
    val preview = CardUIState.VaccinationCardUIState(
        VaccineType.BORDETELLA_BRONCHISEPTICA,
        "2022-10-17T00:00:00.000+02:00",
        "2022-11-17T00:00:00.000+01:00",
        "Robin Example"
    )

    FaunaTheme {
        VaccinationNoteComposable(
            vaccinationCardUIState = preview,
            onSeeProofTapped = { }
        )
    }
}

/**
 * This preview uses a different vaccine type, so the translated headline differs from the other
 * previews.
 */
@Preview(showBackground = true)
@Composable
fun VaccinationNoteExpiringPreview() {
    val preview = CardUIState.VaccinationCardUIState(
        VaccineType.CALICIVIRUS,
        "2022-10-17T00:00:00.000+02:00",
        "2022-11-17T00:00:00.000+01:00",
        "Robin Example"
    )

    FaunaTheme {
        VaccinationNoteComposable(
            vaccinationCardUIState = preview,
            onSeeProofTapped = { }
        )
    }
}

/**
 * This expiry timestamp is later than the one in the other two previews, so getVaccinationNoteType
 * receives a different input here.
 */
@Preview(showBackground = true)
@Composable
fun VaccinationNoteValidPreview() {
    val preview = CardUIState.VaccinationCardUIState(
        VaccineType.HEPATITIS,
        "2022-10-17T00:00:00.000+02:00",
        "2023-11-17T00:00:00.000+01:00",
        "Robin Example"
    )

    FaunaTheme {
        VaccinationNoteComposable(
            vaccinationCardUIState = preview,
            onSeeProofTapped = { }
        )
    }
}

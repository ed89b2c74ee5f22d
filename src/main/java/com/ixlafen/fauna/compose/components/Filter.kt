/*
 * Draws a filter panel as a card with a header row holding a title and a close icon, a Type field
 * with a dropdown of the given suggestions, a Date field, three chips and a bottom button. All UI
 * state lives in remembered values inside FilterCard: whether the menu is open, the picked type
 * and the date text. Taps on the two read-only fields are not seen by clickable modifiers; they
 * are read from interaction sources that LaunchedEffect coroutines collect. The close, date and
 * result taps go to caller lambdas with no arguments, so the picked type and date text stay inside
 * this composable.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.button.FaunaButton
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.compose.theme.Space

/**
 * Fills the Type menu with one entry per string in suggestions. Each callback defaults to an empty
 * lambda, so a caller can pass only the ones it needs.
 */
@Composable
fun FilterCard(
    suggestions: List<String>,
    onTypeTapped: () -> Unit = {},
    onCloseTapped: () -> Unit = {},
    onDateTapped: () -> Unit = {},
    onFilterResultsTapped: () -> Unit = {}
) {
    // Drives the Type menu. A tap on the Type field opens it; dismissing the menu or picking an
    // entry sets this back to false.
    val expanded = remember { mutableStateOf(false) }
    // Shown in the Type field and set only when a menu entry is picked. It starts empty, so the
    // field shows just its label at first.
    val selectedText = remember { mutableStateOf("") }
    // Backs the Date field. It starts empty, so the field shows only its label.
    val selectedDate = remember { mutableStateOf("") }
    // The read-only fields take the pointer events themselves, so their taps are read from the
    // press interactions they report.
    val typeInteraction = remember { MutableInteractionSource() }
    val dateInteraction = remember { MutableInteractionSource() }
    // The keys restart the collector when a new onTypeTapped instance arrives, so the latest
    // lambda is the one called. Acting on Release rather than Press means the menu opens only once
    // the finger lifts. A press that is dragged off ends with a Cancel, which is ignored.
    LaunchedEffect(typeInteraction, onTypeTapped) {
        typeInteraction.interactions.collect {
            if (it is PressInteraction.Release) {
                expanded.value = true
                onTypeTapped()
            }
        }
    }
    // Works like the Type collector but only forwards the tap. It changes no local state, so the
    // caller must react, for example by showing a date picker.
    LaunchedEffect(dateInteraction, onDateTapped) {
        dateInteraction.interactions.collect { if (it is PressInteraction.Release) onDateTapped() }
    }
    // Dp(8f) equals 8.dp and is applied to the top corners only, so the bottom corners stay
    // square.
    val cornerRadius = 8f
    Card(
        shape = RoundedCornerShape(
            topStart = Dp(cornerRadius),
            topEnd = Dp(cornerRadius)
        )
    ) {
        // The outer Box lets the results button at the bottom overlap the form column. The SPACE32
        // bottom padding shrinks the area the button aligns to, so the button sits SPACE32 above
        // the card's lower edge.
        Box(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.onPrimary)
                .padding(bottom = Space.SPACE32),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header row. The title takes the free width and the close icon sits at the end.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The close Box has no weight, so the Row measures it first. This Box is
                        // the only weighted child, so its 0.8 is the whole total weight, and it
                        // receives all of the leftover width, not 80% of it. For example, on a
                        // 360dp row with a 48dp close box, the title gets 312dp, which pushes the
                        // icon to the right edge.
                        Box(
                            modifier = Modifier
                                .weight(0.8f)
                                .padding(start = Space.SPACE24, top = Space.SPACE24),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The title text comes from resources, so it follows the
                                    // device locale.
                                    Text(
                                        text = stringResource(
                                            id = R.string.filter_title
                                        ),
                                        color = MaterialTheme.colorScheme.onSurface,
                                        style = MaterialTheme.typography.headlineSmall
                                    )
                                }
                            }
                        }
                        // Top and end padding of SPACE24 line the icon up with the title's top
                        // padding and the form's horizontal inset.
                        Box(
                            modifier = Modifier.padding(top = Space.SPACE24, end = Space.SPACE24),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Row(
                                modifier = Modifier.align(alignment = Alignment.CenterEnd),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The tap goes straight to onCloseTapped. Nothing is reset here,
                                // so the picked type and the menu state stay as they were for as
                                // long as the caller keeps this composable in the tree.
                                Image(
                                    painter = painterResource(id = R.drawable.close),
                                    contentDescription = stringResource(
                                        id = R.string.filter_close_icon_description
                                    ),
                                    modifier = Modifier.clickable(onClick = onCloseTapped)
                                )
                            }
                        }
                    }
                }
                // Form section with a SPACE24 inset on all sides, matching the header's outer
                // padding.
                Box(
                    modifier = Modifier.padding(
                        horizontal = Space.SPACE24,
                        vertical = Space.SPACE24
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // readOnly stops typing, so the text changes only through the menu below.
                        // Taps on the field open the menu and go to onTypeTapped.
                        OutlinedTextField(
                            value = selectedText.value,
                            onValueChange = { newText ->
                                selectedText.value = newText
                            },
                            readOnly = true,
                            modifier = Modifier.fillMaxWidth(),
                            interactionSource = typeInteraction,
                            trailingIcon = {
                                Icon(
                                    imageVector = Icons.Filled.ArrowDropDown,
                                    contentDescription = null
                                )
                            },
                            label = { Text(text = "Type") },
                            shape = MaterialTheme.shapes.small
                        )
                        // The menu shows only while expanded is true. onDismissRequest, raised for
                        // example by a tap outside or the back key, sets it back to false.
                        DropdownMenu(
                            expanded = expanded.value,
                            onDismissRequest = { expanded.value = false },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // An empty suggestions list still opens the menu, but it has no
                            // entries to pick. Two equal strings give two entries that set the
                            // same text.
                            suggestions.forEach { suggestion ->
                                DropdownMenuItem(
                                    text = { Text(text = suggestion) },
                                    onClick = {
                                        selectedText.value = suggestion
                                        expanded.value = false
                                    },
                                    colors = MenuDefaults.itemColors(
                                        textColor = MaterialTheme.colorScheme.onSurface
                                    )
                                )
                            }
                        }
                        // SPACE16 above separates the Date field from the Type field. SPACE24
                        // below separates it from the chips heading.
                        Box(
                            modifier = Modifier.padding(
                                top = Space.SPACE16,
                                bottom = Space.SPACE24
                            ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // readOnly and a separate interaction source mean a tap calls
                            // onDateTapped instead of opening a keyboard.
                            OutlinedTextField(
                                value = selectedDate.value,
                                onValueChange = { newText ->
                                    selectedDate.value = newText
                                },
                                readOnly = true,
                                modifier = Modifier.fillMaxWidth(),
                                interactionSource = dateInteraction,
                                trailingIcon = {
                                    Icon(
                                        imageVector = Icons.Filled.ArrowDropDown,
                                        contentDescription = null
                                    )
                                },
                                label = { Text(text = "Date") },
                                shape = MaterialTheme.shapes.small
                            )
                        }
                        // Heading for the chip row. Its text comes from resources, like the title.
                        Text(
                            text = stringResource(id = R.string.type_title),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The 100.dp bottom padding leaves empty space under the chips. The
                        // results button is drawn over the bottom of the outer Box, so without
                        // this space it could cover the chips.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 100.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Chip labels come from string resources.
                            FaunaAssistChip(
                                text = stringResource(
                                    id = R.string.vaccination_title
                                ),
                                onClick = {

                                }
                            )
                            // A Spacer with no size only adds its SPACE8 end padding, which gives
                            // a fixed SPACE8 gap between neighbouring chips.
                            Spacer(
                                modifier = Modifier
                                    .padding(end = Space.SPACE8)
                            )
                            FaunaAssistChip(
                                text = stringResource(
                                    id = R.string.medicine_title
                                ),
                                onClick = {

                                }
                            )
                            Spacer(
                                modifier = Modifier
                                    .padding(end = Space.SPACE8)
                            )
                            FaunaAssistChip(
                                text = stringResource(
                                    id = R.string.testanswer_title
                                ),
                                onClick = {

                                }
                            )
                        }
                    }
                }
            }
            // This Box comes after the Column in the outer Box, so it is drawn on top of the form.
            // BottomCenter places it within the outer Box's padded bounds.
            Box(
                modifier = Modifier.align(alignment = Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart
            ) {
                // A tap only calls onFilterResultsTapped. No selection is passed, so a caller
                // needing the chosen values cannot get them from this call.
                FaunaButton(
                    backgroundColor = MaterialTheme.colorScheme.primary,
                    text = stringResource(id = R.string.filter_results),
                    iconRight = R.drawable.plus,
                    onClick = onFilterResultsTapped
                )
            }
        }
    }
}

/**
 * The white background shows the card's rounded top corners against a fixed colour in the preview
 * pane.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun FilterPreview() {
    // FaunaTheme supplies the MaterialTheme colours, typography and shapes that FilterCard reads.
    FaunaTheme {
        // The single "Test" suggestion gives the menu one entry to pick in interactive preview,
        // and the no-op lambdas replace the defaults.
        FilterCard(suggestions = listOf("Test"), onTypeTapped = {}, onDateTapped = {})
    }
}

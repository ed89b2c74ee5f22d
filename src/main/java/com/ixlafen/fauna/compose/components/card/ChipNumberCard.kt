/*
 * Draws a card showing a chip number under a localized title, with an edit icon button in the
 * top-end corner. FaunaCard stacks the button and a column of ChipNumberItem entries inside one
 * background Box. Each entry renders the title and the given number. The preview wraps the card in
 * FaunaTheme.
 */
package com.ixlafen.fauna.compose.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.button.FaunaIconButton
import com.ixlafen.fauna.compose.theme.Space
import com.ixlafen.fauna.compose.theme.FaunaTheme

/**
 * onEditClick is passed straight to FaunaIconButton; its default does nothing.
 */
@Composable
fun FaunaCard(chipNumber: String, onEditClick: () -> Unit = {}) {
    Card(shape = MaterialTheme.shapes.small) {
        // IntrinsicSize.Min sizes this Box to its children's minimum intrinsic height. That gives
        // the inner column's fillMaxHeight a bounded height to fill.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.onPrimary)
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // Both child Boxes are aligned inside the same parent, so the button overlaps the area
            // of the text column instead of pushing it aside.
            Box(modifier = Modifier.align(Alignment.TopEnd).padding(Space.SPACE16)) {
                FaunaIconButton(
                    onEditClick,
                    MaterialTheme.colorScheme.primaryContainer,
                    icon = R.drawable.edit
                )
            }

            Box(modifier = Modifier.align(Alignment.TopStart).padding(Space.SPACE24)) {
                // SpaceEvenly spreads the entries over the intrinsic height. Each Spacer adds a
                // SPACE16 gap, because top padding on an empty Spacer becomes its height.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    // All four entries receive the same chipNumber.
                    ChipNumberItem(chipNumber)
                    Spacer(modifier = Modifier.padding(top = Space.SPACE16))
                    ChipNumberItem(chipNumber)
                    Spacer(modifier = Modifier.padding(top = Space.SPACE16))
                    ChipNumberItem(chipNumber)
                    Spacer(modifier = Modifier.padding(top = Space.SPACE16))
                    ChipNumberItem(chipNumber)
                }
            }
        }
    }
}

@Composable
fun ChipNumberItem(chipNumber: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title follows the device locale, while the number below is shown exactly as passed,
        // with no formatting.
        Text(
            text = stringResource(id = R.string.chip_card_title),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.titleMedium
        )

        Text(
            text = chipNumber,
            color = MaterialTheme.colorScheme.scrim,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Preview
@Composable
fun ChipNumberCardPreview() {
    // FaunaTheme supplies the MaterialTheme colors, shapes and typography the card reads.
    FaunaTheme {
        FaunaCard(chipNumber = "000000000000000")
    }
}

/*
 * Builds a backdrop screen whose app bar and front layer come from the caller, while the back
 * layer always holds a fixed options button above a three-option segmented row. The caller's slots
 * go straight into Material's BackdropScaffold, and expandedConnectedButtonGroup draws the row;
 * colours and the front layer's shape are read from the enclosing Material 3 theme at composition
 * time.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.compose.components.button.FaunaButton

/**
 * The opt-in is required because BackdropScaffold is experimental in Material; callers choose only
 * the app bar and front layer, and every other setting is fixed here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BackdropScaffoldComposable(
    appBar: @Composable () -> Unit,
    frontLayerContent: @Composable () -> Unit
) {

    // Dragging is disabled, so the layers move only through the scaffold's state. When concealed,
    // 80dp of back layer peeks out; when revealed, at least 200dp of the front layer stays visible
    // as its header.
    BackdropScaffold(
        appBar = appBar,
        backLayerContent = {
              FaunaButton(
                  text = "Menú de opciones",
                  modifier = Modifier
                      .fillMaxSize()
                      .padding(16.dp),
                  onClick = { } )
        expandedConnectedButtonGroup(
            options = listOf("Opcion 1","Opcion 2","Opcion 3"),
            selectedIndex = 1,
            modifier = Modifier.fillMaxWidth().padding(16.dp)){}
        },
        frontLayerContent = frontLayerContent,
        gesturesEnabled = false,
        backLayerBackgroundColor = MaterialTheme.colorScheme.onSecondary,
        frontLayerShape = MaterialTheme.shapes.extraLarge,
        frontLayerBackgroundColor = MaterialTheme.colorScheme.surfaceVariant,
        peekHeight = 80.dp,
        headerHeight = 200.dp
    )
}

/**
 * One connected button per option, together filling the row's width; the option at selectedIndex
 * shows as selected, and a tap reports the tapped option's index.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun expandedConnectedButtonGroup(
    options: List<String>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onSelected: (Int) -> Unit
) {
    // Modifier.weight(1f) on each button splits the width evenly, so with the three options above
    // each gets a third. itemShape(index, options.size) rounds only the outer corners: index 0 on
    // the start side, index 2 on the end side, and index 1 stays square.
    SingleChoiceSegmentedButtonRow(modifier = modifier) {
        options.forEachIndexed { index, option ->
            SegmentedButton(
                selected = index == selectedIndex,
                onClick = { onSelected(index) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
                modifier = Modifier.weight(1f)
            ) {
                Text(option)
            }
        }
    }
}

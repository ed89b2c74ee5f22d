package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * BackdropScaffold is part of the experimental Material 2 API, so this opt-in is required to call
 * it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BackdropScaffoldComposable(
    appBar: @Composable () -> Unit,
    frontLayerContent: @Composable () -> Unit
) {

    // Dragging is disabled, so the back layer is revealed only through the scaffold state. When
    // concealed, 80dp of the back layer stays visible above the front layer. When revealed, the
    // front layer keeps at least 200dp on screen.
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

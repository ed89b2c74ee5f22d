/*
 * Wraps screen content in a modal bottom sheet that shows a Tooltip with the given title and a
 * fixed body string. The caller owns the sheet state and the coroutine scope: it opens the sheet
 * through modalState, and the tooltip's close action hides it through the same state.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VaccinationsBottomModalComposable(
    scope: CoroutineScope,
    modalState: ModalBottomSheetState,
    tooltipTitle: String,
    content: @Composable () -> Unit
) {
    // The sheet keeps the theme's medium rounding on its top corners only, because both bottom
    // corners are set to zero.
    ModalBottomSheetLayout(
        sheetContent = {
            Tooltip(
                onCloseTapped = {
                    scope.launch {
                        // hide() is a suspend function that animates the sheet out, so it must run
                        // in a coroutine launched from the caller's scope.
                        modalState.hide()
                    }
                },
                title = tooltipTitle,
                body = stringResource(R.string.tooltip_body_text_soon)
            )
        },
        sheetState = modalState,
        sheetShape = MaterialTheme.shapes.medium.copy(
            bottomEnd = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp)
        ),
        content = content
    )
}

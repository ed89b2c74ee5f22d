/*
 * Shows the barcode scanning screen by collecting the view model's BarcodeUIState and turning it
 * into a camera title, a loading flag and an optional result overlay. Each scan result from
 * CameraAnalyser goes to model::setScannedBarcode, whose later state changes redraw this screen.
 */
package com.ixlafen.fauna.barcode

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixlafen.fauna.R
import com.ixlafen.fauna.camera.CameraAnalyser
import com.ixlafen.fauna.compose.components.ConfettiComposable

@Composable
fun BarcodeScanner(
    model: BarcodeViewModel = hiltViewModel(),
    onExitClicked: () -> Unit
) {
    val uiState by model.barcodeUIState.collectAsStateWithLifecycle()
    // Initial, VaccineTypeInitial and both error states each get their own title with loading
    // false. Loading and both success states fall through to else, which shows barcode_loading
    // with loading true.
    val (title, loading) = when (uiState) {
        BarcodeUIState.Initial -> CameraScreenUIState(R.string.barcode_clinician_scan_title, false)
        BarcodeUIState.VaccineTypeInitial -> CameraScreenUIState(
            R.string.barcode_vaccine_type_scan_title,
            false
        )

        BarcodeUIState.ClinicianError -> CameraScreenUIState(
            R.string.barcode_clinician_scan_error_title,
            false
        )

        BarcodeUIState.VaccineTypeError -> CameraScreenUIState(
            R.string.barcode_vaccine_type_scan_error_title,
            false
        )

        else -> CameraScreenUIState(R.string.barcode_loading, true)
    }

    // Only the two success states build an overlay. The clinician case sets confetti to false,
    // while the vaccine-type case keeps the default. The explicit casts are needed because uiState
    // is a delegated property, so Kotlin cannot smart cast it.
    val confettiState = when (uiState) {
        is BarcodeUIState.ClinicianSuccess -> ConfettiComposableUIState(
            title = R.string.barcode_clinician_title,
            icon = R.drawable.ic_documents,
            subtitle = (uiState as BarcodeUIState.ClinicianSuccess).clinicianBarcodeUIState.clinicianName,
            confetti = false
        )

        is BarcodeUIState.VaccineTypeSuccess -> ConfettiComposableUIState(
            title = R.string.barcode_vaccine_type_title,
            icon = R.drawable.ic_documents,
            subtitle = (uiState as BarcodeUIState.VaccineTypeSuccess).vaccineTypeBarcodeUIState.name
        )

        else -> null
    }

    // CameraAnalyser is drawn first, so any overlay is drawn on top of the camera view.
    Box(contentAlignment = Alignment.TopStart) {
        CameraAnalyser(
            title = title,
            loading = loading,
            onExitClicked = onExitClicked,
            onResult = model::setScannedBarcode,
        )
        confettiState?.let {
            ConfettiComposable(
                title = it.title,
                icon = it.icon,
                subtitle = it.subtitle,
                showConfetti = it.confetti,
            )
        }
    }
}

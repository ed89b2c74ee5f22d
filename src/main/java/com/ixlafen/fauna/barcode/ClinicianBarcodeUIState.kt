/*
 * States of a clinician scan. Only Success carries data: the name that BarcodeScanner shows as the
 * overlay subtitle.
 */
package com.ixlafen.fauna.barcode

sealed interface ClinicianBarcodeUIState {
    object Initial : ClinicianBarcodeUIState
    object Loading : ClinicianBarcodeUIState
    object Error : ClinicianBarcodeUIState
    data class Success(val clinicianName: String) : ClinicianBarcodeUIState
}

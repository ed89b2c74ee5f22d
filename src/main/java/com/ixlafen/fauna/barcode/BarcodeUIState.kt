/*
 * Screen states for a clinician scan and a vaccine-type scan. Each scan has initial, error and
 * success forms, and both share one Loading state.
 */
package com.ixlafen.fauna.barcode

sealed interface BarcodeUIState {
    object Initial : BarcodeUIState
    object Loading : BarcodeUIState
    object ClinicianError : BarcodeUIState
    class ClinicianSuccess(
        val clinicianBarcodeUIState: ClinicianBarcodeUIState.Success
    ) : BarcodeUIState

    object VaccineTypeInitial : BarcodeUIState

    object VaccineTypeError : BarcodeUIState
    class VaccineTypeSuccess(
        val vaccineTypeBarcodeUIState: VaccineTypeBarcodeUIState.Success
    ) : BarcodeUIState
}

/*
 * State of handling a scanned vaccine barcode. Only Success carries data for the overlay; Initial,
 * Loading and Error carry none.
 */
package com.ixlafen.fauna.barcode

import com.ixlafen.fauna.type.VaccineType

/**
 * The name in Success becomes the overlay subtitle; vaccineTypes lists the vaccine type of each
 * created note.
 */
sealed interface VaccineTypeBarcodeUIState {
    object Initial : VaccineTypeBarcodeUIState
    object Loading : VaccineTypeBarcodeUIState
    object Error : VaccineTypeBarcodeUIState
    data class Success(val name: String, val vaccineTypes: List<VaccineType>) : VaccineTypeBarcodeUIState
}

package com.ixlafen.fauna.barcode

import com.ixlafen.fauna.fragment.VaccinationNoteDetail

/**
 * Represents the result of scanning a barcode
 *
 * @param name The name of the vaccine
 * @param vaccinationNoteDetails The list of vaccination note details for the vaccine
 */
data class BarcodeResult(
    val name: String,
    val vaccinationNoteDetails: List<VaccinationNoteDetail>
)

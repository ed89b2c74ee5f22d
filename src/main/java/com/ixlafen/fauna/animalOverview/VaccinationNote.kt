/*
 * Bundles a vaccination note's detail with its optional card detail and signature image.
 */
package com.ixlafen.fauna.animalOverview

import android.graphics.drawable.Drawable
import com.ixlafen.fauna.fragment.VaccinationCardDetail
import com.ixlafen.fauna.fragment.VaccinationNoteDetail

/**
 * The card detail and signature default to null and stay settable after construction.
 */
data class VaccinationNote(val vaccinationNoteDetail: VaccinationNoteDetail, var vaccinationCardDetail: VaccinationCardDetail? = null, var signatureDrawable: Drawable? = null)

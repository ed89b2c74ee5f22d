/*
 * Maps a vaccination expiry date to one of three ExpirationType states, and each state to the
 * resources that show it: a status text, a tooltip, a colour and a background. Callers compute the
 * type once and pass it to the other functions, which are exhaustive when expressions, so a new
 * state needs a branch in each of them.
 */
package com.ixlafen.fauna.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ixlafen.fauna.R
import com.ixlafen.fauna.fragment.VaccinationCardDetail

/**
 * VALID with a month or more left, EXPIRING with less, EXPIRED when past or unparsable.
 */
fun getVaccinationNoteType(expiresAt: String): ExpirationType =
  when (compareExpirationDateTime(expiresAt)) {
    // Only 1 and 0 are mapped explicitly; every other value from compareExpirationDateTime, such
    // as -1, falls through to EXPIRED.
    1 -> ExpirationType.VALID
    0 -> ExpirationType.EXPIRING
    else -> ExpirationType.EXPIRED
  }

fun getVaccinationNoteTypeStatus(type: ExpirationType, context: Context): String =
  when (type) {
    ExpirationType.VALID -> context.getString(R.string.vaccination_note_status_valid)
    ExpirationType.EXPIRING -> context.getString(R.string.vaccination_note_status_expiring)
    ExpirationType.EXPIRED -> context.getString(R.string.vaccination_note_status_expired)
  }

fun getVaccinationNoteTypeTooltip(type: ExpirationType, context: Context): String =
  when (type) {
    ExpirationType.VALID -> context.getString(R.string.vaccination_note_tooltip_valid)
    ExpirationType.EXPIRING -> context.getString(R.string.vaccination_note_tooltip_expiring)
    ExpirationType.EXPIRED -> context.getString(R.string.vaccination_note_tooltip_expired)
  }

/**
 * Returns a resolved ARGB colour value rather than a resource id, which is the form
 * setDrawableColor() expects.
 */
@ColorInt
fun getVaccinationNoteTypeColor(type: ExpirationType, context: Context): Int =
  ContextCompat.getColor(
    context,
    when (type) {
      ExpirationType.VALID -> R.color.vaccination_note_valid
      ExpirationType.EXPIRING -> R.color.vaccination_note_expiring
      ExpirationType.EXPIRED -> R.color.vaccination_note_expired
    }
  )

/**
 * Unlike the colour, this returns a resource id, and the caller loads the drawable itself.
 */
@DrawableRes
fun getVaccinationNoteTypeBackground(type: ExpirationType): Int =
  when (type) {
    ExpirationType.VALID -> R.drawable.background_vaccination_note_valid
    ExpirationType.EXPIRING -> R.drawable.background_vaccination_note_expiring
    ExpirationType.EXPIRED -> R.drawable.background_vaccination_note_expired
  }

fun setDrawableColor(drawable: Drawable?, @ColorInt color: Int) {
  // mutate() gives this drawable its own state before tinting, so other drawables loaded from the
  // same resource keep their colour. A null drawable is ignored.
  drawable?.mutate()?.setTint(color)
}

/**
 * The translated vaccine types of a card's notes, comma separated.
 */
fun formatVaccinationNote(notes: List<VaccinationCardDetail.VaccinationNote>, context: Context): String =
  notes.joinToString(", ") { it.fragments.vaccinationNoteDetail.vaccineType.translateVaccineType(context) }

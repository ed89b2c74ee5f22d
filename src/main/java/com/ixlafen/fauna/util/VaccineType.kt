/*
 * Turns a vaccine type into display text by reading one string resource per constant through the
 * given Context; the extension function only forwards its receiver to the top-level one.
 */
package com.ixlafen.fauna.util

import android.content.Context
import com.ixlafen.fauna.R
import com.ixlafen.fauna.type.VaccineType

/**
 * The translated name of a vaccine type; an unknown type reads as a plain vaccine.
 */
fun translateVaccineType(vaccineType: VaccineType, context: Context): String {
  // Strings are read from the Context at call time, so they follow its current locale
  // configuration.
  return when (vaccineType) {
    VaccineType.HERPESVIRUS -> context.getString(R.string.vaccine_type_herpesvirus)
    VaccineType.RABIES -> context.getString(R.string.vaccine_type_rabies)
    VaccineType.PARVOVIRUS -> context.getString(R.string.vaccine_type_parvovirus)
    VaccineType.DISTEMPERVIRUS -> context.getString(R.string.vaccine_type_distempervirus)
    VaccineType.HEPATITIS -> context.getString(R.string.vaccine_type_hepatitis)
    VaccineType.PARAINFLUENZA -> context.getString(R.string.vaccine_type_parainfluenza)
    VaccineType.BORDETELLA_BRONCHISEPTICA -> context.getString(R.string.vaccine_type_bordetella_bronchiseptica)
    VaccineType.LEPTOSPIROSIS_2 -> context.getString(R.string.vaccine_type_leptospirosis_2)
    VaccineType.LEPTOSPIROSIS_4 -> context.getString(R.string.vaccine_type_leptospirosis_4)
    VaccineType.LAISHMANIASIS -> context.getString(R.string.vaccine_type_laishmaniasis)
    VaccineType.LYME_DISEASE -> context.getString(R.string.vaccine_type_lyme_disease)
    VaccineType.PANLEUKOPENIA -> context.getString(R.string.vaccine_type_panleukopenia)
    VaccineType.CALICIVIRUS -> context.getString(R.string.vaccine_type_calicivirus)
    VaccineType.CHLAMYDIA -> context.getString(R.string.vaccine_type_chlamydia)
    VaccineType.LEUKEMIA -> context.getString(R.string.vaccine_type_leukemia)
    VaccineType.MYXOMATOSE -> context.getString(R.string.vaccine_type_myxomatose)
    VaccineType.VIRAL_HAEMORRHAGIC_DISEASE_1 -> context.getString(R.string.vaccine_type_viral_haemorrhagic_disease_1)
    // UNKNOWN__, which safeValueOf returns for unmatched raw strings, reaches the else below; so
    // would any constant added to VaccineType without its own branch here.
    VaccineType.VIRAL_HAEMORRHAGIC_DISEASE_2 -> context.getString(R.string.vaccine_type_viral_haemorrhagic_disease_2)
    else -> context.getString(R.string.vaccine_type_unknown)
  }
}

/**
 * Without this name the extension would compile to the same JVM signature, (VaccineType, Context),
 * as the top-level function and clash.
 */
@JvmName("translateVaccineTypeOf")
fun VaccineType.translateVaccineType(context: Context): String = translateVaccineType(this, context)

/*
 * Helpers that build display strings from optional parts and drop the missing ones.
 */
package com.ixlafen.fauna.util

import android.content.Context
import com.ixlafen.fauna.R

/**
 * Joins the non-null entries with ", "; null when none is left.
 */
fun addStrings(list: List<String?>): String? =
  list.filterNotNull().takeIf { it.isNotEmpty() }?.joinToString(", ")

/**
 * The birth date followed by the age, e.g. "15. Dec 08, 3 years"; null without a date.
 */
fun formatDateOfBirth(dateOfBirth: String?, context: Context): String? =
  dateOfBirth?.let {
    // An empty formatted date becomes null so that addStrings drops it, and then only the age is
    // shown, without a leading comma.
    addStrings(
      listOf(
        getDayMonthShortYear(it).ifEmpty { null },
        getAge(it, context.getString(R.string.years), context.getString(R.string.months), context.getString(R.string.days))
      )
    )
  }

/*
 * Maps a Day value to its localized opening-hours label, read from the string resources of the
 * given Context.
 */
package com.ixlafen.fauna.util

import android.content.Context
import com.ixlafen.fauna.R
import com.ixlafen.fauna.type.Day

fun translateDay(day : Day, context: Context): String{
  // Any value other than the seven listed falls back to the Monday label.
  return when(day){
    Day.MONDAY -> context.getString(R.string.list_item_opening_hours_day_monday)
    Day.TUESDAY -> context.getString(R.string.list_item_opening_hours_day_tuesday)
    Day.WEDNESDAY -> context.getString(R.string.list_item_opening_hours_day_wednesday)
    Day.THURSDAY -> context.getString(R.string.list_item_opening_hours_day_thursday)
    Day.FRIDAY -> context.getString(R.string.list_item_opening_hours_day_friday)
    Day.SATURDAY -> context.getString(R.string.list_item_opening_hours_day_saturday)
    Day.SUNDAY -> context.getString(R.string.list_item_opening_hours_day_sunday)
    else -> context.getString(R.string.list_item_opening_hours_day_monday)
  }
}

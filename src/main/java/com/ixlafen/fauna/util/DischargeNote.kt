/*
 * Maps a DischargeItemType value to its localized label, read from the string resources of the
 * given Context, with one branch per constant.
 */
package com.ixlafen.fauna.util

import android.content.Context
import com.ixlafen.fauna.R
import com.ixlafen.fauna.type.DischargeItemType

fun translateDischargeNoteItemType(dischargeItemType: DischargeItemType, context: Context): String{
  // Values not listed fall through to an empty string, so a new constant shows no label until it
  // gets a branch and a resource here.
  return when(dischargeItemType){
    // Resource keys use the discharge_item_type_ prefix followed by the constant name in lower
    // case.
    DischargeItemType.ANAL_GLANDS -> context.getString(R.string.discharge_item_type_anal_glands)
    DischargeItemType.BEHAVIOUR -> context.getString(R.string.discharge_item_type_behaviour)
    DischargeItemType.EYE -> context.getString(R.string.discharge_item_type_eye)
    DischargeItemType.EAR -> context.getString(R.string.discharge_item_type_ear)
    DischargeItemType.MOUTH -> context.getString(R.string.discharge_item_type_mouth)
    DischargeItemType.HEART -> context.getString(R.string.discharge_item_type_heart)
    DischargeItemType.TAIL -> context.getString(R.string.discharge_item_type_tail)
    DischargeItemType.BELLY_BUTTON -> context.getString(R.string.discharge_item_type_belly_button)
    DischargeItemType.SKIN -> context.getString(R.string.discharge_item_type_skin)
    DischargeItemType.GENITALS -> context.getString(R.string.discharge_item_type_genitals)
    DischargeItemType.PAW -> context.getString(R.string.discharge_item_type_paw)
    DischargeItemType.JOINT -> context.getString(R.string.discharge_item_type_joint)
    DischargeItemType.MOVEMENT -> context.getString(R.string.discharge_item_type_movement)
    DischargeItemType.WEIGHT -> context.getString(R.string.discharge_item_type_weight)
    DischargeItemType.VACCINE -> context.getString(R.string.discharge_item_type_vaccine)
    DischargeItemType.MEDICINE -> context.getString(R.string.discharge_item_type_medicine)
    DischargeItemType.FOLLOW_UP -> context.getString(R.string.discharge_item_type_follow_up)
    else -> ""
  }
}

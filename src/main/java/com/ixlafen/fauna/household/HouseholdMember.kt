/*
 * Describes any row shown in the household member list: its text, icon, id and editability.
 */
package com.ixlafen.fauna.household

import androidx.annotation.DrawableRes

interface HouseholdMember {
    fun title(): String
    fun subTitle(): String
    fun id(): String
    @DrawableRes
    fun imageResource(): Int
    fun canEdit(): Boolean
}

/*
 * Shows a user as a household member, with an empty title when the name is missing. Only the
 * member whose id equals meId can edit.
 */
package com.ixlafen.fauna.household

import com.ixlafen.fauna.R
import com.ixlafen.fauna.fragment.UserDetail

class UserHouseholdMember(private val user: UserDetail, private val meId: String) : HouseholdMember {
    override fun id() = user.id
    override fun title() = user.name ?: ""
    override fun subTitle() = ""
    override fun canEdit() = id() == meId
    override fun imageResource() = R.drawable.baseline_face_24
}

/*
 * Presents an AnimalDetail as a household member that can always be edited and uses the pets icon.
 */
package com.ixlafen.fauna.household

import com.ixlafen.fauna.R
import com.ixlafen.fauna.fragment.AnimalDetail

class AnimalHouseholdMember(val animal: AnimalDetail) : HouseholdMember {

    override fun id(): String {
        return animal.id
    }

    override fun title(): String {
        return animal.name
    }

    override fun subTitle(): String {
        // A null identification number shows the " - " placeholder instead.
        return animal.identificationNumber ?: " - "
    }

    override fun canEdit(): Boolean {
        return true
    }

    override fun imageResource(): Int {
        return R.drawable.baseline_pets_24
    }
}

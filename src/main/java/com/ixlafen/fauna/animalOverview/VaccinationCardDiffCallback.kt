/*
 * Tells DiffUtil how to compare vaccination cards in a list adapter. A card keeps its identity
 * through the animal id, and it is redrawn whenever anything in the card differs.
 */
package com.ixlafen.fauna.animalOverview

import androidx.recyclerview.widget.DiffUtil
import com.ixlafen.fauna.fragment.VaccinationCardDetail

/**
 * A card belongs to one animal, so the animal's id identifies it.
 */
internal class VaccinationCardDiffCallback : DiffUtil.ItemCallback<VaccinationCardDetail>() {
    override fun areItemsTheSame(oldItem: VaccinationCardDetail, newItem: VaccinationCardDetail): Boolean {
        return oldItem.animal.fragments.animalDetail.id == newItem.animal.fragments.animalDetail.id
    }

    override fun areContentsTheSame(oldItem: VaccinationCardDetail, newItem: VaccinationCardDetail): Boolean {
        // Uses the card's equals, so a change to any field rebinds the row.
        return oldItem == newItem
    }
}

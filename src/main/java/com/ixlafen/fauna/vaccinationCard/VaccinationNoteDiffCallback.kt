package com.ixlafen.fauna.vaccinationCard

import androidx.recyclerview.widget.DiffUtil
import com.ixlafen.fauna.animalOverview.VaccinationNote

internal class VaccinationNoteDiffCallback : DiffUtil.ItemCallback<VaccinationNote>() {
    override fun areItemsTheSame(oldItem: VaccinationNote, newItem: VaccinationNote): Boolean {
        // Items count as the same when the vaccine type and the signature drawable's hash match.
        // Two null drawables also match. areContentsTheSame compares the whole note, so a matched
        // item is rebound when its dates or batch number change.
        return oldItem.vaccinationNoteDetail.vaccineType == newItem.vaccinationNoteDetail.vaccineType &&
                oldItem.signatureDrawable?.hashCode() == newItem.signatureDrawable?.hashCode()
    }

    override fun areContentsTheSame(oldItem: VaccinationNote, newItem: VaccinationNote): Boolean {
        return oldItem == newItem
    }
}

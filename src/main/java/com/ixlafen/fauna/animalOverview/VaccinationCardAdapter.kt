/*
 * Shows vaccination cards in a RecyclerView using the household member row layout, and reports row
 * clicks through a flow. onCreateViewHolder inflates the binding and keeps the parent context for
 * formatting. onBindViewHolder fills the row and attaches a click listener that emits the bound
 * card into clicks.
 */
package com.ixlafen.fauna.animalOverview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixlafen.fauna.R
import com.ixlafen.fauna.databinding.ListItemHouseholdMemberBinding
import com.ixlafen.fauna.fragment.VaccinationCardDetail
import com.ixlafen.fauna.util.formatVaccinationNote

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Adapter for a list of a [VaccinationCardDetail].
 */
class VaccinationCardAdapter :
    ListAdapter<VaccinationCardDetail, RecyclerView.ViewHolder>(VaccinationCardDiffCallback()) {

    class VaccinationCardViewHolder(
        private val binding: ListItemHouseholdMemberBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VaccinationCardDetail) {
            // Every row gets the same clipboard icon; the title is the animal's name and the
            // subtitle is the formatted vaccination notes.
            binding.icon.setImageResource(R.drawable.baseline_content_paste_24)
            binding.name.text = item.animal.fragments.animalDetail.name
            binding.subTitle.setText(formatVaccinationNote(item.vaccinationNotes, context))
        }
    }

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails, and a new collector receives the last
     * clicked card at once.
     */
    private val onClickSubject = MutableSharedFlow<VaccinationCardDetail>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Flow that emits a [VaccinationCardDetail] each time one is clicked.
     */
    val clicks: Flow<VaccinationCardDetail> = onClickSubject

    /**
     * The listener captures the item bound at this position, so a recycled holder reports the card
     * it currently shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as VaccinationCardViewHolder).bind(item)
        holder.itemView.setOnClickListener {
            onClickSubject.tryEmit(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        VaccinationCardViewHolder(
            ListItemHouseholdMemberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            parent.context
        )

}

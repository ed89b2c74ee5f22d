/*
 * Shows a clinic in a RecyclerView as a list of ClinicAdapterItem values of two kinds. Each item's
 * type() ordinal serves as the view type, so onCreateViewHolder picks the layout and
 * onBindViewHolder casts the item to the matching class. ClinicAdapterItemDiffCallback compares
 * items by id() alone.
 */
package com.ixlafen.fauna.clinic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlafen.fauna.databinding.ListItemClinicInformationBinding
import com.ixlafen.fauna.databinding.ListItemOpeningHoursBinding
import com.ixlafen.fauna.util.formatAddress
import com.ixlafen.fauna.util.translateDay

/**
 * The clinic's information row followed by one row a day of opening hours.
 */
class ClinicListAdapter : ListAdapter<ClinicAdapterItem, RecyclerView.ViewHolder>(ClinicAdapterItemDiffCallback()) {

    class ClinicInformationViewHolder(private val binding: ListItemClinicInformationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ClinicInformationClinicAdapterItem) {
            val clinic = item.clinicDetail
            binding.clinicTitle.text = clinic.name
            // A missing address, email or phone shows as empty text, so a recycled row never keeps
            // an earlier clinic's value.
            binding.textViewAddress.text = clinic.address?.let { formatAddress(it.fragments.addressDetail) } ?: ""
            binding.textViewClinicEmail.text = clinic.emailAddress ?: ""
            binding.textViewClinicPhone.text = clinic.phone ?: ""
            binding.imageViewLogo.setImageDrawable(item.logo)
        }
    }

    class OpeningHourViewHolder(private val binding: ListItemOpeningHoursBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OpeningHourClinicAdapterItem) {
            val openingHour = item.openingHour.fragments.openCloseDetail
            // The day label comes from translateDay, using the row's context.
            binding.day.text = translateDay(openingHour.day, binding.root.context)
            binding.open.text = openingHour.open
            binding.close.text = openingHour.close
        }
    }

    /**
     * Both this method and onCreateViewHolder use the ClinicAdapterType ordinal, so reordering the
     * enum keeps them in step.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type().ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == ClinicAdapterType.CLINIC_INFORMATION.ordinal) {
            return ClinicInformationViewHolder(ListItemClinicInformationBinding.inflate(layoutInflater, parent, false))
        }
        // Every view type other than CLINIC_INFORMATION gets the opening-hour layout, so a new
        // ClinicAdapterType needs its own branch here and in onBindViewHolder.
        return OpeningHourViewHolder(ListItemOpeningHoursBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ClinicInformationViewHolder -> holder.bind(getItem(position) as ClinicInformationClinicAdapterItem)
            else -> (holder as OpeningHourViewHolder).bind(getItem(position) as OpeningHourClinicAdapterItem)
        }
    }
}

class ClinicAdapterItemDiffCallback : DiffUtil.ItemCallback<ClinicAdapterItem>() {
    override fun areItemsTheSame(oldItem: ClinicAdapterItem, newItem: ClinicAdapterItem): Boolean = oldItem.id() == newItem.id()

    /**
     * Contents count as the same whenever the ids match. So a row with an unchanged id is not
     * rebound even if its other fields differ; for example, new opening times on the same day.
     */
    override fun areContentsTheSame(oldItem: ClinicAdapterItem, newItem: ClinicAdapterItem): Boolean = oldItem.id() == newItem.id()
}

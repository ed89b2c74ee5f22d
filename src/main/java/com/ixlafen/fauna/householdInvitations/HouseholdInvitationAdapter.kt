/*
 * Shows each invitation as a row with a fixed face icon and the invited user's name and phone.
 * ListAdapter diffs each new list with HouseholdInvitationDiffCallback, so only changed rows are
 * rebound.
 */
package com.ixlafen.fauna.householdInvitations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlafen.fauna.R
import com.ixlafen.fauna.databinding.ListItemHouseholdInvitationBinding
import com.ixlafen.fauna.fragment.HouseholdInvitationDetail

/**
 * Rows of the household's pending invitations: the invited person's name and phone.
 */
class HouseholdInvitationAdapter : ListAdapter<HouseholdInvitationDetail, HouseholdInvitationAdapter.HouseholdInvitationViewHolder>(HouseholdInvitationDiffCallback()) {

    class HouseholdInvitationViewHolder(private val binding: ListItemHouseholdInvitationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HouseholdInvitationDetail) {
            val user = item.user.fragments.userDetail
            binding.icon.setImageResource(R.drawable.baseline_face_24)
            // A null name or phone becomes an empty string, so a recycled row never keeps the
            // previous item's text.
            binding.name.text = user.name ?: ""
            binding.subTitle.text = user.phone ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseholdInvitationViewHolder =
        HouseholdInvitationViewHolder(ListItemHouseholdInvitationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HouseholdInvitationViewHolder, position: Int) = holder.bind(getItem(position))
}

class HouseholdInvitationDiffCallback : DiffUtil.ItemCallback<HouseholdInvitationDetail>() {
    /**
     * Rows are matched by the invited user's id. For example, if that user's phone changes in a
     * new list, the row stays in place and is rebound, because areContentsTheSame compares with ==
     * and finds a difference.
     */
    override fun areItemsTheSame(oldItem: HouseholdInvitationDetail, newItem: HouseholdInvitationDetail): Boolean =
        oldItem.user.fragments.userDetail.id == newItem.user.fragments.userDetail.id

    override fun areContentsTheSame(oldItem: HouseholdInvitationDetail, newItem: HouseholdInvitationDetail): Boolean = oldItem == newItem
}

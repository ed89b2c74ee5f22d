/*
 * Shows household members in a RecyclerView and exposes row clicks as two flows: one for animal
 * rows and one for the row whose id matches the value given to setMeId. HouseholdMemberViewHolder
 * binds the text, icon and edit arrow of each row. HouseholdMemberDiffCallback decides which rows
 * change when a new list is submitted.
 */
package com.ixlafen.fauna.household

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlafen.fauna.databinding.ListItemHouseholdMemberBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class HouseholdMemberAdapter(): ListAdapter<HouseholdMember, RecyclerView.ViewHolder>(HouseholdMemberDiffCallback()) {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and only the latest click is kept, so a
     * collector that subscribes later still receives the most recent click.
     */
    private val onMeClickSubject = MutableSharedFlow<UserHouseholdMember>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val meClicks: Flow<UserHouseholdMember>
        get() = onMeClickSubject
    private var meId: String = ""

    private val onClickSubject = MutableSharedFlow<AnimalHouseholdMember>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val animalClicks: Flow<AnimalHouseholdMember>
        get() = onClickSubject

    /**
     * meId is read when a row is clicked, not when it is bound, so calling this after the list is
     * shown still takes effect without rebinding.
     */
    fun setMeId(id: String) {
        meId = id
    }

    class HouseholdMemberViewHolder(private val binding: ListItemHouseholdMemberBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HouseholdMember) {
            binding.name.text = item.title()
            binding.subTitle.text = item.subTitle()
            binding.icon.setImageResource(item.imageResource())
            // INVISIBLE keeps the arrow's space, so titles stay aligned across editable and
            // read-only rows.
            binding.imageViewNavigateNext.visibility = if (item.canEdit()) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates HouseholdMemberViewHolder.
        val viewHolder = holder as HouseholdMemberViewHolder
        viewHolder.bind(item)
        holder.itemView.setOnClickListener {
            if (item is AnimalHouseholdMember) {
                // tryEmit does not suspend, so it can run inside the click callback.
                onClickSubject.tryEmit(item)
            }
            if (item is UserHouseholdMember) {
                // Clicks on other users' rows emit nothing.
                if (item.id() == meId) {
                    onMeClickSubject.tryEmit(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemHouseholdMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HouseholdMemberViewHolder(binding)
    }
}

class HouseholdMemberDiffCallback : DiffUtil.ItemCallback<HouseholdMember>() {
    override fun areItemsTheSame(oldItem: HouseholdMember, newItem: HouseholdMember): Boolean =
        oldItem.id() == newItem.id()

    /**
     * Icon and canEdit are not compared, so a change to only those is not treated as a content
     * change and the row is not rebound.
     */
    override fun areContentsTheSame(oldItem: HouseholdMember, newItem: HouseholdMember): Boolean =
        oldItem.id() == newItem.id() && oldItem.title() == newItem.title() && oldItem.subTitle() == newItem.subTitle()
}

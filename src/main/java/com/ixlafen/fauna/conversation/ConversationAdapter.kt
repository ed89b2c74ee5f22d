/*
 * Drives the conversation RecyclerView from a list of Message items and picks one of two row
 * layouts for each item. getItemViewType turns each message's type into its ordinal.
 * onCreateViewHolder then inflates the clinic layout for the CLINIC ordinal and the household
 * layout for any other value. onBindViewHolder fills either holder with the message text and
 * subtitle, and MessageDiffCallback lets ListAdapter diff each submitted list by id.
 */
package com.ixlafen.fauna.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlafen.fauna.databinding.ListItemConversationClinicBinding
import com.ixlafen.fauna.databinding.ListItemConversationHouseholdBinding

/**
 * Builds the conversation list
 */
class ConversationAdapter: ListAdapter<Message, RecyclerView.ViewHolder>(MessageDiffCallback()) {
    class ListItemConversationClinicViewHolder(private val binding: ListItemConversationClinicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Message) {
            binding.message.text = item.message()
            binding.dateTime.text = item.subtitle()
        }
    }

    class ListItemConversationHouseholdViewHolder(private val binding: ListItemConversationHouseholdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Message) {
            binding.message.text = item.message()
            binding.dateTime.text = item.subtitle()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val conversationItem = getItem(position)
        // Any holder that is not a clinic holder is cast to the household holder, which matches
        // onCreateViewHolder creating only these two kinds.
        when (holder) {
            is ListItemConversationClinicViewHolder -> holder.bind(conversationItem)
            else -> (holder as ListItemConversationHouseholdViewHolder).bind(conversationItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal doubles as the view type, so reordering MessageType values changes
        // these numbers. onCreateViewHolder compares against the same CLINIC ordinal.
        return getItem(position).type().ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only CLINIC gets the clinic layout; every other type, present or added later, falls
        // through to the household layout.
        if (viewType == MessageType.CLINIC.ordinal) {
            val binding = ListItemConversationClinicBinding.inflate(
                layoutInflater, parent, false
            )
            return ListItemConversationClinicViewHolder(binding)
        }

        val binding = ListItemConversationHouseholdBinding.inflate(
            layoutInflater, parent, false
        )
        return ListItemConversationHouseholdViewHolder(binding)

    }
}

class MessageDiffCallback : DiffUtil.ItemCallback<Message>() {
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean = oldItem.id() == newItem.id()

    /**
     * Contents count as the same when both id and message text match. The subtitle is not
     * compared, so a row whose subtitle alone changes is not rebound.
     */
    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem.id() == newItem.id() && oldItem.message() == newItem.message()
}

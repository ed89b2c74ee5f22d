/*
 * Turns a discharge note's items into a sectioned RecyclerView list and binds each row.
 * addHeaderAndSubmitList builds the rows on a background coroutine and submits them on the main
 * thread, and ListAdapter then diffs them with DischargeNoteItemDataItemDiffCallback.
 * getItemViewType maps each row subtype to a code, onCreateViewHolder maps that code to a holder,
 * and onBindViewHolder casts the row back. These three mappings must stay in step.
 */
package com.ixlafen.fauna.dischargeNote

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlafen.fauna.R
import com.ixlafen.fauna.databinding.ListItemDischargeNoteItemDescriptionBinding
import com.ixlafen.fauna.databinding.ListItemDischargeNoteItemHeadlineBinding
import com.ixlafen.fauna.databinding.ListItemHeaderBinding
import com.ixlafen.fauna.fragment.DischargeNoteDetail
import com.ixlafen.fauna.fragment.DischargeNoteItemDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DischargeNoteItemsAdapter :
    ListAdapter<DischargeNoteItemDataItem, RecyclerView.ViewHolder>(DischargeNoteItemDataItemDiffCallback()) {

    private val onClickSubject = MutableSharedFlow<DischargeNoteDetail>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val clicks: Flow<DischargeNoteDetail>
        get() = onClickSubject
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    /**
     * For item A (no message) and item B (with a message), the list has five rows: the first
     * title, headlines for A and B, the second title, then B's description.
     */
    fun addHeaderAndSubmitList(list: List<DischargeNoteItemDetail>) {
        // The list is built on Dispatchers.Default, and submitList is then called on the main
        // thread.
        adapterScope.launch {
            var headlineItems = listOf<DischargeNoteItemDataItem>(DischargeNoteItemDataItem.Title("Vi har i dag gennemgået følgende"))
            // Every item gets a headline row, whether or not it has a message.
            headlineItems += list.map { DischargeNoteItemDataItem.DischargeNoteDataItemHeadline(it)}

            // Only items with a message get a description entry
            var descriptionItems = listOf<DischargeNoteItemDataItem>(DischargeNoteItemDataItem.Title("Øvrige bemærkninger"))
            descriptionItems += list.filter { x -> x.message.isNotEmpty()}.map { DischargeNoteItemDataItem.DischargeNoteDataItemDescription(it) }

            // An empty input still gives both titles and no other rows.
            val allItems = headlineItems + descriptionItems

            withContext(Dispatchers.Main) {
                submitList(allItems)
            }
        }
    }


    /**
     * Each cast is valid only while getItemViewType and onCreateViewHolder pair this holder type
     * with the matching row subtype. A mismatch throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is TitleViewHolder) {
            val item = getItem(position) as DischargeNoteItemDataItem.Title
            holder.bind(item.headerString)
        }
        else if(holder is HeadlineViewHolder) {
            val item = getItem(position) as DischargeNoteItemDataItem.DischargeNoteDataItemHeadline
            holder.bind(item)
        }
        else if(holder is DescriptionViewHolder) {
            val item = getItem(position) as DischargeNoteItemDataItem.DischargeNoteDataItemDescription
            holder.bind(item)
        }
    }


    /**
     * Any code other than the three constants throws, so a new row subtype needs a case here as
     * well as in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> TitleViewHolder.from(parent)
            ITEM_VIEW_TYPE_HEADLINE -> HeadlineViewHolder.from(parent)
            ITEM_VIEW_TYPE_DESCRIPTION -> DescriptionViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The constructor is private, so holders are made only through from. from inflates the layout
     * without attaching it to the parent.
     */
    class TitleViewHolder private constructor(val binding: ListItemHeaderBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(headerString: String) {
            binding.textViewListItemHeader.text = headerString
        }

        companion object {
            fun from(parent: ViewGroup): TitleViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemHeaderBinding.inflate(layoutInflater, parent, false)
                return TitleViewHolder(binding)
            }
        }
    }



    /**
     * Keeps the parent's context so the item type can be translated into display text.
     */
    class DescriptionViewHolder private constructor(val binding: ListItemDischargeNoteItemDescriptionBinding, private val context: Context)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DischargeNoteItemDataItem.DischargeNoteDataItemDescription) {
            binding.textViewDischargeNoteItemType.text = com.ixlafen.fauna.util.translateDischargeNoteItemType(item.dischargeNoteDetail.type, context)
            binding.textViewDischargeNoteItemMessage.text = item.dischargeNoteDetail.message
        }

        companion object {
            fun from(parent: ViewGroup): DescriptionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemDischargeNoteItemDescriptionBinding.inflate(layoutInflater, parent, false)
                return DescriptionViewHolder(binding, parent.context)
            }
        }
    }


    class HeadlineViewHolder private constructor(
        val binding: ListItemDischargeNoteItemHeadlineBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DischargeNoteItemDataItem.DischargeNoteDataItemHeadline) {
            // Every headline row shows the same check icon; only the type label differs.
            binding.imageViewIcon.setImageResource(R.drawable.baseline_check_circle_outline_24)

            binding.textViewItemType.text = com.ixlafen.fauna.util.translateDischargeNoteItemType(item.dischargeNoteDetail.type, context)
        }

        companion object {
            fun from(parent: ViewGroup): HeadlineViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemDischargeNoteItemHeadlineBinding.inflate(layoutInflater, parent, false)
                return HeadlineViewHolder(binding, parent.context)
            }
        }

    }


    override fun getItemViewType(position: Int): Int {
        // The when covers every subtype of the sealed class, so adding a subtype stops this from
        // compiling until the new subtype gets a code.
        return when (getItem(position)) {
            is DischargeNoteItemDataItem.Title               -> ITEM_VIEW_TYPE_HEADER
            is DischargeNoteItemDataItem.DischargeNoteDataItemHeadline      -> ITEM_VIEW_TYPE_HEADLINE
            is DischargeNoteItemDataItem.DischargeNoteDataItemDescription   -> ITEM_VIEW_TYPE_DESCRIPTION
        }
    }
}

/**
 * Rows with equal ids count as the same row. Data class equality, which includes the wrapped item,
 * then decides whether that row is rebound.
 */
class DischargeNoteItemDataItemDiffCallback : DiffUtil.ItemCallback<DischargeNoteItemDataItem>() {
    override fun areItemsTheSame(oldItem: DischargeNoteItemDataItem, newItem: DischargeNoteItemDataItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DischargeNoteItemDataItem, newItem: DischargeNoteItemDataItem): Boolean =
        oldItem == newItem
}

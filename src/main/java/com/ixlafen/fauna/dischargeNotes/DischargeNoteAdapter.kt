/*
 * Shows discharge notes in a RecyclerView and reports taps as a flow. Each row shows a fixed icon,
 * the formatted send date and the message. Each bind sets a new click listener that emits that
 * row's note into a shared flow, which callers read through clicks. The diff callback lets a newly
 * submitted list redraw only the rows whose id or contents changed.
 */
package com.ixlafen.fauna.dischargeNotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlafen.fauna.R
import com.ixlafen.fauna.databinding.ListItemDischargeNoteBinding
import com.ixlafen.fauna.fragment.DischargeNoteDetail
import com.ixlafen.fauna.util.getDayMonthShortYear
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DischargeNoteAdapter :
    ListAdapter<DischargeNoteDetail, RecyclerView.ViewHolder>(DischargeNoteDetailDiffCallback()) {

    /**
     * A conflated flow holds only the latest click, so a new subscriber gets the most recent
     * one and a slow collector may miss earlier clicks.
     */
    private val onClickSubject = MutableSharedFlow<DischargeNoteDetail>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Exposed as a read-only Flow so that collectors cannot emit clicks themselves.
     */
    val clicks: Flow<DischargeNoteDetail>
        get() = onClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemDischargeNoteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DischargeNoteViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DischargeNoteViewHolder).bind(item)

        // The listener is set again on every bind, so it holds the note now at this position and
        // not one left from a recycled row. With one replay slot that drops the oldest value,
        // tryEmit never suspends and always succeeds.
        holder.itemView.setOnClickListener {
            onClickSubject.tryEmit(item)
        }
    }

    class DischargeNoteViewHolder(private val binding: ListItemDischargeNoteBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DischargeNoteDetail) {
            binding.icon.setImageResource(R.drawable.baseline_assignment_turned_in_24)
            binding.dateTime.text = (item.sentAt ?: "").getDayMonthShortYear()
            binding.subTitle.text = item.message
        }
    }
}

class DischargeNoteDetailDiffCallback : DiffUtil.ItemCallback<DischargeNoteDetail>() {
    /**
     * Rows are matched by id, so a note whose other fields change keeps its row and is redrawn in
     * place.
     */
    override fun areItemsTheSame(oldItem: DischargeNoteDetail, newItem: DischargeNoteDetail): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DischargeNoteDetail, newItem: DischargeNoteDetail): Boolean = oldItem == newItem
}

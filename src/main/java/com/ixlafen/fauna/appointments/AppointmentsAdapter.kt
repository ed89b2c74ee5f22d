/*
 * Shows appointments in a RecyclerView. The ListAdapter takes lists of AppointmentDetail and diffs
 * them with AppointmentDetailDiffCallback, so only changed rows are rebound. Each row's view
 * holder fills in an icon, the content text and a start–end time range.
 */
package com.ixlafen.fauna.appointments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlafen.fauna.R
import com.ixlafen.fauna.databinding.ListItemAppointmentBinding
import com.ixlafen.fauna.fragment.AppointmentDetail
import com.ixlafen.fauna.util.getMinuteHourDayMonthShortYear

class AppointmentsAdapter : ListAdapter<AppointmentDetail,
        RecyclerView.ViewHolder>(AppointmentDetailDiffCallback()) {

    class AppointmentViewHolder(
        private val binding: ListItemAppointmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills one row: dateTime gets the item's content, and subTitle joins the formatted start
         * and end times with " - "; a null time is handed to the formatter as an empty string.
         */
        fun bind(item: AppointmentDetail) {
            binding.icon.setImageResource(R.drawable.baseline_assignment_turned_in_24)
            binding.dateTime.text = item.content
            binding.subTitle.text = buildString {
                append(getMinuteHourDayMonthShortYear(item.startDateTime ?: ""))
                append(" - ")
                append(getMinuteHourDayMonthShortYear(item.endDateTime ?: ""))
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params come from it.
        val binding =
            ListItemAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppointmentViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder creates only AppointmentViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appointmentDetail = getItem(position)
        (holder as AppointmentViewHolder).bind(appointmentDetail)
    }
}

class AppointmentDetailDiffCallback : DiffUtil.ItemCallback<AppointmentDetail>() {
    /**
     * Matching ids mark the same appointment, so DiffUtil treats a change as an update rather than
     * a removal plus an insertion; areContentsTheSame then uses equals to decide whether to
     * rebind.
     */
    override fun areItemsTheSame(oldItem: AppointmentDetail, newItem: AppointmentDetail): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AppointmentDetail, newItem: AppointmentDetail): Boolean = oldItem == newItem
}

/*
 * Renders vaccination notes as cards in a RecyclerView, with DiffUtil deciding which rows change
 * when a new list is submitted. onCreateViewHolder builds each row as a VaccinationNoteViewHolder,
 * and its bind method fills it. bind derives an expiration type from the note's expiry date, and
 * that type chooses the status text, tooltip, color and card background. Holders are reused for
 * different notes, so bind sets the visibility of its optional views on every call.
 */
package com.ixlafen.fauna.vaccinationCard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlafen.fauna.animalOverview.VaccinationNote
import com.ixlafen.fauna.databinding.ListItemVaccinationCardVaccinationBinding
import com.ixlafen.fauna.util.ExpirationType
import com.ixlafen.fauna.util.getDayMonthShortYear
import com.ixlafen.fauna.util.getVaccinationNoteType
import com.ixlafen.fauna.util.getVaccinationNoteTypeBackground
import com.ixlafen.fauna.util.getVaccinationNoteTypeColor
import com.ixlafen.fauna.util.getVaccinationNoteTypeStatus
import com.ixlafen.fauna.util.getVaccinationNoteTypeTooltip
import com.ixlafen.fauna.util.setDrawableColor
import com.ixlafen.fauna.util.translateVaccineType

class VaccinationNoteAdapter : ListAdapter<VaccinationNote, RecyclerView.ViewHolder>(VaccinationNoteDiffCallback()){

    /**
     * The cast holds because onCreateViewHolder creates only VaccinationNoteViewHolder instances,
     * whatever the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vaccinationNote = getItem(position)
        (holder as VaccinationNoteViewHolder).bind(vaccinationNote)
    }

    /**
     * Refers only to the most recently created holder; each call to onCreateViewHolder replaces
     * it.
     */
    var vaccinationNoteViewHolder: VaccinationNoteViewHolder? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ListItemVaccinationCardVaccinationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The parent's context is passed on so bind can resolve status strings, colors and vaccine
        // names.
        vaccinationNoteViewHolder = VaccinationNoteViewHolder(binding, parent.context)
        return vaccinationNoteViewHolder!!
    }

    class VaccinationNoteViewHolder(private val binding: ListItemVaccinationCardVaccinationBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VaccinationNote) {
            // The id and the clinician come from the card, not the note, so they are the same on
            // every row of one card.
            binding.textViewIdValue.text = item.vaccinationCardDetail?.animal?.fragments?.animalDetail?.id

            binding.textViewClinicianValue.text = item.vaccinationCardDetail?.user?.fragments?.clinicianDetail?.name

            // Made visible on every bind; the drawable itself may be null.
            binding.imageViewClinician.visibility = View.VISIBLE
            binding.imageViewClinician.setImageDrawable(item.signatureDrawable)


            // Both branches set visibility because a recycled holder may still show the batch row
            // of an earlier note.
            if(item.vaccinationNoteDetail.batchNumber!= null) {
                binding.textViewBatchNumber.visibility = View.VISIBLE
                binding.textViewBatchNumberValue.visibility = View.VISIBLE
                binding.textViewBatchNumberValue.text = item.vaccinationNoteDetail.batchNumber
            }
            else{
                binding.textViewBatchNumber.visibility = View.GONE
                binding.textViewBatchNumberValue.visibility = View.GONE
            }

            // One expiration type drives the status, tooltip, color and background below, which
            // keeps them consistent with each other.
            val vaccinationNoteType = getVaccinationNoteType(item.vaccinationNoteDetail.expiresAt)
            val status = getVaccinationNoteTypeStatus(vaccinationNoteType, context)
            val tooltip = getVaccinationNoteTypeTooltip(vaccinationNoteType, context)
            val color = getVaccinationNoteTypeColor(vaccinationNoteType, context)
            setDrawableColor(null, color)

            // Clears any compound drawables left on a recycled view.
            binding.textViewStatus.setCompoundDrawables(null,null,null,null)
            binding.textViewStatus.text = status
            binding.textViewStatus.setTextColor(color)

            binding.constraintLayoutCard.setBackgroundResource(getVaccinationNoteTypeBackground(vaccinationNoteType))
            // A VALID type hides the tooltip, while any other type shows it in the status color.
            when(vaccinationNoteType){

                ExpirationType.VALID -> binding.textViewTooltip.visibility = View.GONE
                else -> {
                    binding.textViewTooltip.visibility = View.VISIBLE
                    binding.textViewTooltip.setTextColor(color)
                    binding.textViewTooltip.text = tooltip

                    binding.textViewTooltip.setCompoundDrawables(null,null,null,null)
                }
            }

            binding.vaccinationName.text = item.vaccinationNoteDetail.vaccineType.translateVaccineType(context)
            // Dates use the same day-month-short-year format as the fragment.
            binding.textViewExpirationDateValue.text = item.vaccinationNoteDetail.expiresAt.getDayMonthShortYear()
            binding.textViewBatchNumberValue.text = item.vaccinationNoteDetail.batchNumber
            binding.textViewGivenDateTimeValue.text = item.vaccinationNoteDetail.performedAt.getDayMonthShortYear()
        }

    }

}

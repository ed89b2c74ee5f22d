/*
 * Shows one discharge note. It reads the chosen note once from the activity-scoped view model and
 * fills in the animal name, date and message. It passes the note's items to a
 * DischargeNoteItemsAdapter, which builds its rows in the background, so the list can appear after
 * the texts.
 */
package com.ixlafen.fauna.dischargeNote

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixlafen.fauna.databinding.FragmentDischargeNoteBinding
import com.ixlafen.fauna.dischargeNotes.DischargeNotesViewModel
import com.ixlafen.fauna.util.getDayMonthShortYear
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DischargeNoteFragment : Hilt_DischargeNoteFragment() {

    /**
     * The view model is scoped to the activity, so this fragment shares it, and its chosen note,
     * with the activity's other fragments.
     */
    val viewModel: DischargeNotesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("DischargeNoteFragment", "onCreateView")
        val binding = FragmentDischargeNoteBinding.inflate(inflater, container, false)
        val currentContext = context
        // If no context is attached, the layout is returned with no adapter and no texts set.
        if (currentContext != null) {
            val dischargeNoteItemsAdapter = DischargeNoteItemsAdapter()
            binding.recyclerViewDischargeNoteItems.adapter = dischargeNoteItemsAdapter

            // The value is read once here, so later changes to the chosen note do not update this
            // view.
            viewModel.chosenDischargeNote.value.let {
                dischargeNoteItemsAdapter.addHeaderAndSubmitList(it.dischargeNoteItems.map { it.fragments.dischargeNoteItemDetail })

                val animal = it.animal.fragments.animalDetail

                binding.textViewAnimalName.text = animal.name
                // A missing send time is passed on as an empty string rather than null.
                binding.textViewDateTime.text = getDayMonthShortYear(it.sentAt ?: "")
                binding.textViewDescription.text = it.message
            }
        }

        return binding.root
    }
}

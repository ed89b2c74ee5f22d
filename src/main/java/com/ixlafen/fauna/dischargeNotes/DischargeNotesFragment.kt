/*
 * Shows the discharge notes in a list. On a tap it records the chosen note in the shared view
 * model and navigates to the note screen. The view model belongs to the activity, so another
 * fragment of that activity gets the same instance and its choice.
 */
package com.ixlafen.fauna.dischargeNotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixlafen.fauna.R
import com.ixlafen.fauna.databinding.FragmentDischargeNotesBinding
import com.ixlafen.fauna.util.NotificationService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Lists the household's discharge notes; a chosen note opens on its own screen.
 */
@AndroidEntryPoint(Fragment::class)
class DischargeNotesFragment : Hilt_DischargeNotesFragment() {

    private val viewModel: DischargeNotesViewModel by activityViewModels()

    @Inject
    lateinit var notificationService: NotificationService

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDischargeNotesBinding.inflate(inflater, container, false)
        val adapter = DischargeNoteAdapter()
        binding.recyclerViewDischargeNotes.adapter = adapter

        viewModel.dischargeNoteDetails.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting in the view lifecycle scope stops when the view is destroyed. Choosing
            // before navigating means the note is set before the next screen opens.
            adapter.clicks.collect {
                viewModel.chooseDischargeNote(it)
                findNavController().navigate(R.id.fragment_discharge_note)
            }
        }
        // Starts loading after the observer is attached; the results arrive through
        // dischargeNoteDetails.
        viewModel.dischargeNotes()
        return binding.root
    }
}

/*
 * Sends a household invitation for a typed name and phone number. Both fields feed the view model
 * on every change, and the invite button calls inviteToHousehold. One collector of
 * householdInvitationUIState drives the button's enabled state, the phone field's error and the
 * exit on success, while Snackbar messages arrive through a separate LiveData.
 */
package com.ixlafen.fauna.householdInvitations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.ixlafen.fauna.R
import com.ixlafen.fauna.databinding.FragmentHouseholdInvitationsBinding
import com.ixlafen.fauna.login.UIState
import kotlinx.coroutines.launch

/**
 * Invites a person to the household by name and phone number.
 */
class HouseholdInvitationsFragment : Fragment() {

    // This screen's own (made by the activity's Hilt factory), so each visit starts a new invitation.
    private val viewModel: HouseholdInvitationsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHouseholdInvitationsBinding.inflate(inflater, container, false)
        binding.editTextInviteName.addTextChangedListener(afterTextChanged = { viewModel.setName(it.toString()) })
        binding.editTextInvitePhone.addTextChangedListener(afterTextChanged = { viewModel.setPhoneNumber(it.toString()) })
        binding.buttonInvite.setOnClickListener { viewModel.inviteToHousehold() }
        // Only non-null messages are shown, and each is reported back through onSnackBarShown
        // right after it is displayed.
        viewModel.snackBar.observe(viewLifecycleOwner) { text ->
            text?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                viewModel.onSnackBarShown()
            }
        }
        // Tied to the view's lifecycle, so the collector ends with the view; it keeps running
        // while the view is only stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.householdInvitationUIState.collect { state ->
                binding.buttonInvite.isEnabled = state.canBeInvited()
                // Assigning null clears the error, so it disappears on the first state that is not
                // an Error.
                binding.textInputLayoutPhone.error = if (state.result is UIState.Error) getString(R.string.fragment_household_invitations_error) else null
                // The household screen lists the new invitation on return.
                if (state.result is UIState.Success) findNavController().popBackStack()
            }
        }
        return binding.root
    }
}

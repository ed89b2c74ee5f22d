/*
 * Runs the screen where the user types an invitation code and submits it. Each text edit goes to
 * the view model, the submit button's enabled state follows the view model's flow, and a tap
 * starts redemption. A true redemption result makes the shared household view model reload the
 * user and then leaves this screen. Both view models are scoped to the activity, so they outlive
 * this fragment's view.
 */
package com.ixlafen.fauna.invitationRedeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixlafen.fauna.databinding.FragmentInvitationRedeemBinding
import com.ixlafen.fauna.household.HouseholdViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class InvitationRedeemFragment : Hilt_InvitationRedeemFragment() {

    private val viewModel: InvitationRedeemViewModel by activityViewModels()
    private val householdViewModel: HouseholdViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInvitationRedeemBinding.inflate(inflater, container, false)
        // Without an attached context, the bare layout is returned with no observers or listeners
        // wired.
        context ?: return binding.root
        viewModel.snackBar.observe(viewLifecycleOwner) { text ->
            text?.let {
                Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
                // Tells the view model the message was displayed, after it has been shown once.
                viewModel.onSnackBarShown()
            }
        }

        // Only afterTextChanged matters; the other two callbacks are empty.
        binding.editTextInviteInvitationCode.addTextChangedListener(
            afterTextChanged = { viewModel.onCodeChange(it.toString()) },
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { _, _, _, _ -> },
        )

        binding.buttonNext.setOnClickListener {
            viewModel.invitationRedeem()
        }

        // Collection runs in the view's lifecycle scope, so it stops when this view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isSubmitEnabled.collect {
                binding.buttonNext.isEnabled = it
            }
        }

        // A false result leaves the screen open; only true reloads the user and navigates back.
        viewModel.invitationRedeem.observe(viewLifecycleOwner) { joined ->
            if (joined) {
                householdViewModel.reloadUser()
                findNavController().popBackStack()
            }
        }
        return binding.root
    }
}

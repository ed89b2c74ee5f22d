/*
 * Collects a new household's name and address field by field into the create view model. It
 * enables the button whenever that view model allows a submit and sends the request on a tap. A
 * success reloads the user in the shared household view model and returns to the previous screen,
 * while an error shows its message in a snackbar. Both view models belong to the activity, so the
 * typed values and the last result outlive this view.
 */
package com.ixlafen.fauna.householdCreate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.ixlafen.fauna.databinding.FragmentCreateHouseholdBinding
import com.ixlafen.fauna.household.HouseholdViewModel
import com.ixlafen.fauna.util.Result
import kotlinx.coroutines.launch

/**
 * Creates a household for a user who has none, from its name and address.
 */
class HouseholdCreateFragment : Fragment() {

    private val viewModel: HouseholdCreateViewModel by activityViewModels()
    private val householdViewModel: HouseholdViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCreateHouseholdBinding.inflate(inflater, container, false)
        // Every edit pushes the full text of the field, so the view model always holds the latest
        // value of each one.
        binding.textInputEditTextName.addTextChangedListener(afterTextChanged = { viewModel.onNameChange(it.toString()) })
        binding.textInputEditTextStreet.addTextChangedListener(afterTextChanged = { viewModel.onStreetChange(it.toString()) })
        binding.textInputEditTextPostalCode.addTextChangedListener(afterTextChanged = { viewModel.onPostalCodeChange(it.toString()) })
        binding.textInputEditTextCity.addTextChangedListener(afterTextChanged = { viewModel.onCityChange(it.toString()) })

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so the collection ends together with the view.
            viewModel.isSubmitEnabled.collect { binding.buttonCreateHousehold.isEnabled = it }
        }
        binding.buttonCreateHousehold.setOnClickListener { viewModel.createHousehold() }
        binding.buttonBack.setOnClickListener { findNavController().popBackStack() }

        // Only Success and Error act; any other result leaves the screen as it is.
        viewModel.createHouseholdResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // The user is reloaded first, and only then does the screen pop back.
                    householdViewModel.reloadUser()
                    findNavController().popBackStack()
                }
                is Result.Error -> Snackbar.make(binding.root, result.message, Snackbar.LENGTH_SHORT).show()
                else -> {}
            }
        }
        return binding.root
    }
}

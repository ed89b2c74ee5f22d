/*
 * Lets the user change the household's name, street, postal code and city and save them. The form
 * is filled from the current values of HouseholdEditViewModel's state flows, and every change goes
 * back through the view model's on...Change methods. The save button follows isSubmitEnabled, and
 * a click calls saveHousehold. When updateHouseholdResponse turns to success, the response is
 * reset, the shared HouseholdViewModel reloads its user and the screen pops back; an error shows
 * as a Snackbar.
 */
package com.ixlafen.fauna.householdEdit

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
import com.ixlafen.fauna.databinding.FragmentHouseholdEditBinding
import com.ixlafen.fauna.household.HouseholdViewModel
import com.ixlafen.fauna.util.Result
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Edits the household's name and address, prefilled from the household chosen on the household
 * screen.
 */
@AndroidEntryPoint(Fragment::class)
class HouseholdEditFragment : Hilt_HouseholdEditFragment() {

    /**
     * Scoped to the activity, so typed values and the last save response outlive this fragment's
     * view and are still there on the next visit.
     */
    private val viewModel: HouseholdEditViewModel by activityViewModels()
    private val householdViewModel: HouseholdViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHouseholdEditBinding.inflate(inflater, container, false)
        // The fields are filled before the listeners are attached, so setting these texts is not
        // echoed back into the on...Change methods.
        binding.textInputEditTextName.setText(viewModel._nameStateFlow.value)
        binding.textInputEditTextStreet.setText(viewModel._streetStateFlow.value)
        binding.textInputEditTextPostalCode.setText(viewModel._postalCodeStateFlow.value)
        binding.textInputEditTextCity.setText(viewModel._cityStateFlow.value)
        binding.textInputEditTextName.addTextChangedListener(afterTextChanged = { viewModel.onNameChange(it.toString()) })
        binding.textInputEditTextStreet.addTextChangedListener(afterTextChanged = { viewModel.onStreetChange(it.toString()) })
        binding.textInputEditTextPostalCode.addTextChangedListener(afterTextChanged = { viewModel.onPostalCodeChange(it.toString()) })
        binding.textInputEditTextCity.addTextChangedListener(afterTextChanged = { viewModel.onCityChange(it.toString()) })

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isSubmitEnabled.collect { binding.fragmentHouseholdButtonSave.isEnabled = it }
        }
        binding.fragmentHouseholdButtonSave.setOnClickListener { viewModel.saveHousehold() }

        viewModel.updateHouseholdResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // Cleared first because the view model is activity-scoped: left in place, the
                    // LiveData would hand this same success to the next edit screen's observer,
                    // which would pop at once.
                    viewModel.resetUpdateHouseholdResponse()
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

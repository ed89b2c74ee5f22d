/*
 * Edit screen for one user's name and phone. It fills the fields from UserEditViewModel, sends the
 * typed values on Save and, on success, reloads the household user before going back. Both view
 * models are activity-scoped, so they outlive this fragment and are created by the activity's view
 * model factory.
 */
package com.ixlafen.fauna.userEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixlafen.fauna.databinding.FragmnetUserEditBinding
import com.ixlafen.fauna.household.HouseholdViewModel
import com.ixlafen.fauna.util.Result
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class UserEditFragment : Hilt_UserEditFragment() {

    /**
     * Shared with HouseholdFragment, which sets the chosen user before navigating here.
     */
    private val viewModel: UserEditViewModel by activityViewModels()
    private val householdViewModel: HouseholdViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmnetUserEditBinding.inflate(inflater, container, false)
        // Without a context, the inflated view is returned with no observers or listeners
        // attached.
        context ?: return binding.root

        // Each emission, including the replay of the latest value when the view is recreated,
        // replaces whatever is typed.
        viewModel.user.observe(viewLifecycleOwner) {
            binding.textInputEditTextName.setText(it.name)
            binding.textInputEditTextPhoneNumber.setText(it.phone)
        }

        binding.fragmentUserEditButtonSave.setOnClickListener {
            viewModel.saveUser(
                binding.textInputEditTextName.text.toString(),
                binding.textInputEditTextPhoneNumber.text.toString()
            )
        }

        viewModel.userUpdateResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    // Reloading before popBackStack means the shared household state already holds
                    // the saved values when this screen closes.
                    householdViewModel.reloadUser()
                    findNavController().popBackStack()
                }
                is Result.Error -> Snackbar.make(binding.root, it.message, Snackbar.LENGTH_SHORT).show()
                else -> {}
            }
        }
        return binding.root
    }
}

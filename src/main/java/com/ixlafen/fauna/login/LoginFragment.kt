/*
 * Shows the phone and access code form and logs in. Every change in either field goes into the
 * activity-scoped LoginViewModel, and isSubmitEnabled gates the button, which calls login.
 * Snackbar messages are shown once and then acknowledged. On a successful loginResponse, the
 * shared HouseholdViewModel reloads its user and the form pops off the back stack.
 */
package com.ixlafen.fauna.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixlafen.fauna.databinding.FragmentLoginBinding
import com.ixlafen.fauna.household.HouseholdViewModel
import com.ixlafen.fauna.util.Result
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Both view models are shared with the activity, so the login state and the household reload
     * outlive this view.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    private val householdViewModel: HouseholdViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Without an attached context the bare view is returned, and no observers or listeners are
        // registered.
        context ?: return binding.root
        viewModel.snackBar.observe(viewLifecycleOwner) { text ->
            text?.let {
                Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
                viewModel.onSnackBarShown()
            }
        }

        binding.textInputEditTextPhone.addTextChangedListener(
            afterTextChanged = { viewModel.onPhoneChange(it.toString()) }
        )
        binding.textInputEditTextAccessCode.addTextChangedListener(
            afterTextChanged = { viewModel.onAccessCodeChange(it.toString()) }
        )

        // Observed with the view's lifecycle, so these updates stop when the view is destroyed.
        viewModel.isSubmitEnabled.observe(viewLifecycleOwner) {
            binding.buttonLogin.isEnabled = it
        }

        binding.buttonLogin.setOnClickListener {
            viewModel.login()
        }

        // Logged in: the token is stored, so leave the login form for the new user's household.
        viewModel.loginResponse.observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                householdViewModel.reloadUser()
                findNavController().popBackStack()
            }
        }
        return binding.root
    }
}

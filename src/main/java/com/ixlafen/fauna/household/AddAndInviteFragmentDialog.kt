/*
 * Shows a list dialog that lets the user either add an animal or open household invitations.
 * Choosing the first item clears the selected animal in the activity-scoped HouseholdViewModel
 * before navigating to the animal form. The dialog closes after any tap, and it can only be built
 * while attached to an activity.
 */
package com.ixlafen.fauna.household

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.ixlafen.fauna.R

class AddAndInviteFragmentDialog : DialogFragment() {
    /**
     * Scoped to the activity, so the reset below reaches the same instance the other fragments
     * use.
     */
    private val householdViewModel: HouseholdViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let { activity: FragmentActivity ->

            val builder = AlertDialog.Builder(activity)

            builder.setTitle(R.string.fragment_household_alert_dialog_title)
                    .setItems(R.array.fragment_household_alert_dialog_items) { _, which ->
                        when (which) {
                            0 -> {
                                // A new animal: the form must not open on the one chosen before.
                                householdViewModel.resetSelectedAnimal()
                                findNavController().navigate(R.id.fragment_animal)
                            }
                            1 -> findNavController().navigate(R.id.fragment_household_invitations)
                        }
                        // Runs for every tap, including indices that match no branch.
                        dismiss()
                    }

            builder.create()

        } ?: throw IllegalStateException("Activity cannot be null")
    }
}

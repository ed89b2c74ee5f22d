/*
 * Shows the signed-in user's household: its name, address, and one list of members (users, then
 * animals) followed by pending invitations, and turns taps into navigation. State comes from view
 * models scoped to the activity and is observed against the view's lifecycle. onCreateView
 * registers each observer before calling the load it waits for, so results reach the screen.
 * Before navigating, click handlers store the selection in a shared view model so the destination
 * screen can read it. The floating buttons pick their destination by whether the user response has
 * a household, and a hidden options menu offers extra screens and logout.
 */
package com.ixlafen.fauna.household

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import com.ixlafen.fauna.R
import com.ixlafen.fauna.databinding.FragmentHouseholdBinding
import com.ixlafen.fauna.fragment.HouseholdDetail
import com.ixlafen.fauna.householdEdit.HouseholdEditViewModel
import com.ixlafen.fauna.householdInvitations.HouseholdInvitationAdapter
import com.ixlafen.fauna.householdInvitations.HouseholdInvitationsViewModel
import com.ixlafen.fauna.userCode.UserViewModel
import com.ixlafen.fauna.userEdit.UserEditViewModel
import com.ixlafen.fauna.util.formatAddress
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HouseholdFragment : Hilt_HouseholdFragment(), CoroutineScope {

    /**
     * Lives on the fragment, not the view, so taps add up across view recreations and the count is
     * never reset. On the sixth tap the count is 6, which is more than 5, so the menu turns on.
     */
    var clickCount: Int = 0
    /**
     * Scoped to the activity, so other fragments in the same activity share these instances. That
     * is how selections made here reach the edit screens.
     */
    private val viewModel: HouseholdViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val userEditViewModel: UserEditViewModel by activityViewModels()
    private val householdEditViewModel: HouseholdEditViewModel by activityViewModels()
    private val householdInvitationsViewModel: HouseholdInvitationsViewModel by activityViewModels()
    /**
     * Cancelled in onDestroy, which ends any coroutine launched through coroutineContext.
     */
    private var job: CompletableJob = Job()
    /**
     * Coroutines launched in this scope run on the main thread and stop only when onDestroy
     * cancels this job; the view's collectors run in the view's lifecycle scope instead.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHouseholdBinding.inflate(inflater, container, false)

        // With no context, the bare view is returned without observers, listeners or loads.
        if (context == null) {
            return binding.root
        }

        // Null messages are skipped. Each message that is shown is reported back through
        // onSnackBarShown.
        viewModel.snackBar.observe(viewLifecycleOwner, { text: String? ->
            text?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                viewModel.onSnackBarShown()
            }
        })

        val adapter = HouseholdMemberAdapter()
        val invitationAdapter = HouseholdInvitationAdapter()

        // The household's pending invitations follow its members.
        binding.recyclerViewHousehold.adapter = ConcatAdapter(adapter, invitationAdapter)
        householdInvitationsViewModel.householdInvitations.observe(viewLifecycleOwner) { invitationAdapter.submitList(it) }
        // Requested only after the observer above is registered.
        householdInvitationsViewModel.householdInvitations()
        binding.recyclerViewHousehold.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed
        // and no navigation is attempted from a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.animalClicks.collect { animalMember ->
                viewModel.onSelectedAnimal(animalMember.animal)
                findNavController().navigate(R.id.fragment_animal)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.meClicks.collect {
                // Does nothing until the user response has arrived.
                userEditViewModel.onSelectedUser((viewModel.userResponse.value ?: return@collect).fragments.userDetail)
                findNavController().navigate(R.id.fragment_user_edit)
            }
        }

        // A user without a household joins one with an invitation code (add) or creates one (edit).
        binding.floatingActionButtonAdd.setOnClickListener {
            // A user response that has not arrived also counts as having no household, so that tap
            // opens the redeem screen.
            if (viewModel.userResponse.value?.household == null) findNavController().navigate(R.id.fragment_invitation_redeem)
            else showDialog()
        }

        binding.floatingActionButtonEdit.setOnClickListener {
            // Does nothing until the user response has arrived.
            val household = (viewModel.userResponse.value ?: return@setOnClickListener).household
                ?: return@setOnClickListener findNavController().navigate(R.id.fragment_household_create)
            householdEditViewModel.setHousehold(household.fragments.householdDetail)
            findNavController().navigate(R.id.fragment_household_edit)
        }

        // Tapping the title more than five times enables the options menu
        binding.householdTitle.setOnClickListener {
            clickCount++
            if (clickCount > 5) setHasOptionsMenu(true)
        }

        // A response without a household leaves the title, address and list showing whatever they
        // showed before.
        viewModel.userResponse.observe(viewLifecycleOwner, {
            if (it?.household != null) {
                binding.householdTitle.text = it.household.fragments.householdDetail.name
                binding.householdAddress.text =
                    it.household.fragments.householdDetail.address?.fragments?.addressDetail?.let { formatAddress(it) }

                updateHouseholdMemberList(
                    adapter,
                    it.household.fragments.householdDetail,
                    it.fragments.userDetail.id
                )
            }
        })

        // Requested after the observer is registered so the result is rendered.
        viewModel.user()

        return binding.root
    }

    private fun updateHouseholdMemberList(
        adapter: HouseholdMemberAdapter,
        household: HouseholdDetail,
        meId: String
    ) {
        // Users come first, then animals. For example, 2 users and 3 animals give 5 rows, with
        // rows 0 and 1 being users. meId goes to each user row and to the adapter so the current
        // user can be told apart.
        val users = household.users.map { UserHouseholdMember(it.fragments.userDetail, meId) }
        val animals = household.animals.map { AnimalHouseholdMember(it.fragments.animalDetail) }
        val list = users + animals
        adapter.setMeId(meId)
        adapter.submitList(list)
        // Rebinds every visible row, not only the rows the list diff marks as changed.
        adapter.notifyDataSetChanged()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_household, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than logout is used directly as a navigation destination, so menu item
        // ids must match destination ids in the navigation graph. Every item counts as handled.
        if (item.itemId == R.id.menu_logout) logout() else findNavController().navigate(item.itemId)
        return true
    }

    private fun logout() {
        // Navigates to the clinic screen first, then clears the user through the shared user view
        // model.
        findNavController().navigate(R.id.action_household_screen_to_clinic, null)
        userViewModel.logout()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    private fun showDialog() {
        val fragmentManager = childFragmentManager

        val newFragment = AddAndInviteFragmentDialog()
        // Shown through the child fragment manager under the tag "dialog", so the dialog belongs
        // to this fragment.
        newFragment.show(fragmentManager, "dialog")
    }
}

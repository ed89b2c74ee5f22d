package com.ixlafen.fauna.appointments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixlafen.fauna.databinding.FragmentAppointmentsBinding
import com.ixlafen.fauna.fragment.AppointmentDetail
import com.ixlafen.fauna.util.NotificationService
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Shows list of appointments.
 */
@AndroidEntryPoint(Fragment::class)
class AppointmentsFragment : Hilt_AppointmentsFragment(), CoroutineScope {

    /**
     * Override coroutine context to use Dispatchers.Main
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Create Job for coroutineContext.
     */
    private val job = Job()

    // The activity's own, so a push that refreshes the appointments (MainActivity) updates this list.
    internal val viewModel: AppointmentsViewModel by activityViewModels()

    @Inject
    lateinit var notificationService: NotificationService

    /**
     * Initializes binding, SnackBar, observer and API call to refresh appointments.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        val binding = FragmentAppointmentsBinding.inflate(inflater, container, false)
        // Without an attached context the bare inflated view is returned, with no observers, no
        // load and no stored read time.
        context ?: return binding.root

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.snackBar.observe(viewLifecycleOwner) { snackBar ->
            snackBar?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                viewModel.onSnackBarShown()
            }
        }

        var appointmentsAdapter = AppointmentsAdapter()
        binding.recyclerViewAppointments.adapter = appointmentsAdapter

        viewModel.appointmentDetails.observe(viewLifecycleOwner) { appointmentDetails ->
            updateAppointmentsList(appointmentsAdapter, appointmentDetails)
        }

        // A new load starts every time the view is created.
        viewModel.appointments()

        // Stores the read time under the same APPOINTMENTS type that the view model's
        // newAppointment reads back.
        notificationService.writeSharedPreferences(NotificationService.NotificationMessageTypes.APPOINTMENTS)

        return binding.root
    }

    /**
     * Takes new data and feeds detailing the appointments into appointmentsAdapter view
     */
    private fun updateAppointmentsList(
        appointmentsAdapter: AppointmentsAdapter,
        appointmentDetails: List<AppointmentDetail>) {
        // Replaces the whole shown list with the latest loaded details.
        appointmentsAdapter.submitList(appointmentDetails)
        appointmentsAdapter.notifyDataSetChanged()
    }

    /**
     * Cancel job after fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelled in onDestroy rather than onDestroyView, so work in this scope spans view
        // recreations.
        job.cancel()
    }
}

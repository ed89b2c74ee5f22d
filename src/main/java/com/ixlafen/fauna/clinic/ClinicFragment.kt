/*
 * Shows a clinic's details and opening hours as one list fed by the user view model's clinic data.
 * Each update submits an information row followed by opening-hour rows. When a logo exists, it
 * submits again once the downloaded logo is decoded onto that same row. Launched work runs on the
 * main dispatcher under a job cancelled in onDestroy.
 */
package com.ixlafen.fauna.clinic

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixlafen.fauna.databinding.FragmentClinicBinding
import com.ixlafen.fauna.userCode.UserViewModel
import com.ixlafen.fauna.util.SpacesFileRepository
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ClinicFragment : Hilt_ClinicFragment(), CoroutineScope {

    /**
     * Cancelling job in onDestroy therefore cancels coroutines started by launch.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    lateinit var binding: FragmentClinicBinding
    private var job: CompletableJob = Job()
    private val userViewModel: UserViewModel by activityViewModels()
    private val clinicViewModel: ClinicViewModel by activityViewModels()
    @Inject
    lateinit var spacesFileRepository: SpacesFileRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentClinicBinding.inflate(inflater, container, false)
        // With no context, the bare view is returned without an adapter or observer.
        if (context == null) {
            return binding.root
        }

        val adapter = ClinicListAdapter()

        binding.recyclerViewClinic.adapter = adapter

        clinicViewModel.unreadConversation()

        subscribeUi(adapter)

        return binding.root

    }


    private fun subscribeUi(listAdapter: ClinicListAdapter) {
        launch {
            // The observer is tied to the view lifecycle, not to job, and a null openingHours list
            // yields only the information row.
            userViewModel.clinicResponse.observe(viewLifecycleOwner) { clinic ->
                val openingHours = clinic.openingHours ?: emptyList()
                val clinicInformationItem = ClinicInformationClinicAdapterItem(clinic)
                val openingHourItems = openingHours.map { OpeningHourClinicAdapterItem(it) }

                // The information row comes first, so three opening hours give four rows.
                val items = listOf(clinicInformationItem) + openingHourItems

                val logo = clinic.logo
                if (logo != null) {
                    spacesFileRepository.downloadFile(logo) { file, _ ->
                        if (file != null) {
                            val drawable = Drawable.createFromPath(file.path)
                            clinicInformationItem.logo = drawable
                            // This moves id() away from its default "0", and a null drawable from
                            // a failed decode is still assigned.
                            clinicInformationItem.id = "-1"

                            val appendedInformation = listOf(clinicInformationItem) + openingHourItems
                            listAdapter.submitList(appendedInformation)
                            listAdapter.notifyDataSetChanged()
                        }
                    }
                }

                // items holds the same information object the callback mutates, so the logo shows
                // whichever submission runs last.
                listAdapter.submitList(items)
                listAdapter.notifyDataSetChanged()
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

}

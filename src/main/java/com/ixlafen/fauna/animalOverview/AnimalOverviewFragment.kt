/*
 * Shows the profile of the animal selected in the household view model, its vaccination card notes
 * and the clinic name. The three view models are obtained with activityViewModels, so their state
 * is shared with other screens of the activity. Each non-null selected animal fills the profile
 * rows through setAnimal and passes its id to vaccinationCardViewModel.vaccinationCards. The card
 * response observer records the chosen card, lists its notes, then relists them with the
 * clinician's signature image once that file is downloaded.
 */
package com.ixlafen.fauna.animalOverview

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixlafen.fauna.R
import com.ixlafen.fauna.databinding.FragmentAnimalOverviewBinding
import com.ixlafen.fauna.fragment.AnimalDetail
import com.ixlafen.fauna.household.HouseholdViewModel
import com.ixlafen.fauna.type.Gender
import com.ixlafen.fauna.userCode.UserViewModel
import com.ixlafen.fauna.util.NotificationService
import com.ixlafen.fauna.util.SpacesFileRepository
import com.ixlafen.fauna.util.addStrings
import com.ixlafen.fauna.util.getAge
import com.ixlafen.fauna.util.translationResource
import com.ixlafen.fauna.vaccinationCard.VaccinationNoteAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class AnimalOverviewFragment : Hilt_AnimalOverviewFragment() {
    private val userViewModel: UserViewModel by activityViewModels()
    private val householdViewModel: HouseholdViewModel by activityViewModels()
    private val vaccinationCardViewModel: VaccinationCardViewModel by activityViewModels()

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var spacesFileRepository: SpacesFileRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAnimalOverviewBinding.inflate(inflater, container, false)
        // Without a context the bare layout is returned with no observers or click listener
        // attached.
        context ?: return binding.root

        val vaccinationNotesAdapter = VaccinationNoteAdapter()
        binding.recyclerViewVaccinationCards.adapter = vaccinationNotesAdapter

        vaccinationCardViewModel.vaccinationCardResponse.observe(viewLifecycleOwner) {
            // The card shown here is the one the vaccination card screen opens with.
            vaccinationCardViewModel.setChosenVaccinationCard(it)
            // Each note is wrapped together with its whole card, so a note row can reach
            // card-level data.
            val vaccinationNotes = it.vaccinationNotes.map { note ->
                VaccinationNote(note.fragments.vaccinationNoteDetail, it)
            }

            vaccinationNotesAdapter.submitList(vaccinationNotes)
            // Attach the clinician's signature image to every note once it has been downloaded
            spacesFileRepository.downloadFile(it.user.fragments.clinicianDetail.signature ?: return@observe) { file, _ ->
                val drawable = Drawable.createFromPath(file?.path)
                // The map mutates the same note objects and returns them, so the new list holds
                // identical instances.
                vaccinationNotesAdapter.submitList(vaccinationNotes.map { note ->
                    note.signatureDrawable = drawable
                    note
                })
                // Because the resubmitted items are the very objects already shown, a list diff
                // may find nothing changed; this call forces every row to rebind and show the
                // signature.
                vaccinationNotesAdapter.notifyDataSetChanged()
            }
        }

        userViewModel.clinicResponse.observe(viewLifecycleOwner) { clinic ->
            binding.textViewClinicValue.text = clinic?.name
        }

        householdViewModel.user()
        // A null selection leaves whatever the views last displayed unchanged.
        householdViewModel.selectedAnimalLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                setAnimal(it, binding)
                vaccinationCardViewModel.vaccinationCards(it.id)
            }
        }

        binding.buttonInviteHousehold.setOnClickListener {
            // Navigation waits until the fragment is resumed, so a tap that lands while it is
            // paused runs after it resumes.
            lifecycleScope.launchWhenResumed {
                findNavController().navigate(
                    R.id.action_fragment_animal_overview_to_fragment_household_invitations,
                    null
                )
            }
        }

        // Runs on every view creation, not just the first.
        notificationService.writeSharedPreferences(NotificationService.NotificationMessageTypes.VACCINATION_CARDS)

        return binding.root
    }

    /**
     * Only null hides the headline and value; any other value, even an empty string, is shown
     * through toString.
     */
    private fun hideOrSetView(headlineTextView: View, valueTextView: TextView, value: Any?) {
        if (value == null) {
            headlineTextView.visibility = View.GONE
            valueTextView.visibility = View.GONE
        } else {
            headlineTextView.visibility = View.VISIBLE
            valueTextView.visibility = View.VISIBLE
            valueTextView.text = value.toString()
        }
    }

    private fun setAnimal(animalDetail: AnimalDetail, binding: FragmentAnimalOverviewBinding) {
        binding.textViewName.text = animalDetail.name
        // Every gender other than MALE gets the female icon.
        if (animalDetail.gender == Gender.MALE) {
            binding.imageViewGender.setImageResource(R.drawable.baseline_male_24)
        } else {
            binding.imageViewGender.setImageResource(R.drawable.baseline_female_24)
        }

        // The translated type is never null, so the type row is always visible.
        hideOrSetView(
            binding.imageViewType,
            binding.textViewType,
            getString(animalDetail.type.translationResource())
        )
        // The age is computed only when dateOfBirth is set; the row hides only if addStrings
        // returns null for the age and colour list.
        hideOrSetView(
            binding.imageViewAge,
            binding.textViewAge,
            addStrings(
                listOf(
                    if (animalDetail.dateOfBirth != null) getAge(
                        animalDetail.dateOfBirth,
                        getString(R.string.years), getString(R.string.months), getString(R.string.days)
                    ) else null,
                    animalDetail.color
                )
            )
        )
        hideOrSetView(
            binding.textViewIdentificationNumber,
            binding.textViewIdentificationNumberValue,
            animalDetail.identificationNumber
        )
        hideOrSetView(
            binding.textViewInsuranceNumber,
            binding.textViewInsuranceNumberValue,
            animalDetail.insurancePolicyNumber
        )
        // A null sterilized flag hides the row; true and false map to the yes and no strings.
        hideOrSetView(
            binding.textViewSterilized,
            binding.textViewSterilizedValue,
            animalDetail.sterilized?.let {
                getString(
                    if (it) R.string.fragment_animal_sterilized_yes else R.string.fragment_animal_sterilized_no
                )
            }
        )
    }
}

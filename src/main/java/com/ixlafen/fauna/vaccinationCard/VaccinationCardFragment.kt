/*
 * Shows one vaccination card: the animal's name, race, identification number, formatted date of
 * birth, the primary contact and a list of its vaccination notes. The card comes from a view model
 * shared with the host activity. It is read once when the view is created, so later changes to it
 * do not update this screen.
 */
package com.ixlafen.fauna.vaccinationCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixlafen.fauna.animalOverview.VaccinationCardViewModel
import com.ixlafen.fauna.animalOverview.VaccinationNote
import com.ixlafen.fauna.databinding.FragmentVaccinationCardBinding
import com.ixlafen.fauna.util.NotificationService
import com.ixlafen.fauna.util.getDayMonthShortYear
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class VaccinationCardFragment : Hilt_VaccinationCardFragment() {

    /**
     * Scoped to the activity, so a card chosen on another screen of that activity is visible here.
     */
    val viewModel: VaccinationCardViewModel by activityViewModels()

    @Inject
    lateinit var notificationService: NotificationService

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentVaccinationCardBinding.inflate(inflater, container, false)

        context?.let {
            val adapter = VaccinationNoteAdapter()
            binding.recyclerViewVaccinationNotes.adapter = adapter

            // Read as a one-time snapshot, not observed; a card chosen after the view exists shows
            // only once the view is created again.
            val vaccinationCardDetail = viewModel.chosenVaccinationCard.value
            val animal = vaccinationCardDetail?.animal?.fragments?.animalDetail

            // Without animal details, the text views keep their layout defaults, the notes list
            // stays empty and readSharedPreferences is not called.
            if(animal!=null) {
                binding.textViewAnimalName.text = animal.name
                binding.textViewAnimalRace.text = animal.race
                binding.textViewAnimalIdentificationNumberValue.text =
                        animal.identificationNumber
                // A null date of birth shows " - " instead of a formatted date.
                binding.textViewAnimalAgeValue.text =
                    animal.dateOfBirth?.getDayMonthShortYear() ?: " - "
                binding.textViewPrimaryContactNameValue.text = vaccinationCardDetail.primaryContact.name
                // Each note is paired with the whole card, so every row can show card-wide data
                // such as the animal id and the clinician.
                adapter.submitList(vaccinationCardDetail.vaccinationNotes.map {
                    VaccinationNote(it.fragments.vaccinationNoteDetail, vaccinationCardDetail)
                })

                notificationService.readSharedPreferences(NotificationService.NotificationMessageTypes.VACCINATION_CARDS)
            }
        }
        return binding.root
    }
}

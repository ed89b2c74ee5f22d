/*
 * Fills a form from the animal last selected in the shared HouseholdViewModel, then forwards every
 * edit to AnimalViewModel, which holds the form state. The button calls createAnimal or
 * updateAnimal, depending on whether an animal was present when the view was built. Two LiveData
 * observers close the loop: snackBar shows a message once and then clears it, and a set
 * animalResponse is cleared, the household is reloaded and this screen is popped.
 */
package com.ixlafen.fauna.animal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animalEdit.datePicker
import com.ixlafen.fauna.databinding.FragmentAnimalBinding
import com.ixlafen.fauna.household.HouseholdViewModel
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.type.Gender
import com.ixlafen.fauna.util.getDayMonthShortYear
import dagger.hilt.android.AndroidEntryPoint

/**
 * The animal chosen on the household screen is edited here; with none chosen a new animal is
 * created.
 */
@AndroidEntryPoint(Fragment::class)
class AnimalFragment : Hilt_AnimalFragment() {
    private val animalViewModel: AnimalViewModel by viewModels()
    /**
     * activityViewModels gives the instance shared with the household screen; that is how the
     * selected animal reaches this screen.
     */
    private val householdViewModel: HouseholdViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAnimalBinding.inflate(inflater, container, false)
        // Without a context, the empty view is returned and no listeners are wired.
        context ?: return binding.root

        val animal = householdViewModel.selectedAnimalChannel.value
        // The listeners are attached only after the fields are filled, so the prefill doesn't echo
        // back as edits; the view model gets the animal through onAnimalSet instead.
        animal?.let { animalViewModel.onAnimalSet(it) }
        // A null animal, or any type other than CAT or RODENT, checks the dog button.
        binding.viewAnimalType.check(
            when (animal?.type) {
                AnimalType.CAT -> R.id.button_cat
                AnimalType.RODENT -> R.id.button_rodent
                else -> R.id.button_dog
            }
        )
        // Only FEMALE checks the female button; null or any other gender checks male.
        binding.viewAnimalGender.check(if (animal?.gender == Gender.FEMALE) R.id.button_female else R.id.button_male)
        binding.textInputEditTextName.setText(animal?.name)
        binding.textInputEditTextTextFieldRace.setText(animal?.race)
        binding.textInputEditTextTextFieldColor.setText(animal?.color)
        binding.textInputEditTextTextFieldIdentificationNumber.setText(animal?.identificationNumber)
        binding.textInputEditTextInsurancePolicyNumber.setText(animal?.insurancePolicyNumber)
        binding.switchSterilized.isChecked = animal?.sterilized ?: false
        // A missing birth date is passed to getDayMonthShortYear as an empty string.
        binding.textInputEditTextDateOfBirth.text = getDayMonthShortYear(animal?.dateOfBirth ?: "")

        // Mirrors the mapping above, so an unknown checked id becomes DOG.
        binding.viewAnimalType.setOnCheckedChangeListener { _, checkedId ->
            animalViewModel.onTypeChange(
                when (checkedId) {
                    R.id.button_cat -> AnimalType.CAT
                    R.id.button_rodent -> AnimalType.RODENT
                    else -> AnimalType.DOG
                }
            )
        }
        binding.viewAnimalGender.setOnCheckedChangeListener { _, checkedId ->
            animalViewModel.onGenderChange(if (checkedId == R.id.button_female) Gender.FEMALE else Gender.MALE)
        }
        binding.textInputEditTextName.addTextChangedListener { animalViewModel.onNameChange(it.toString()) }
        binding.textInputEditTextTextFieldRace.addTextChangedListener { animalViewModel.onRaceChange(it.toString()) }
        binding.textInputEditTextTextFieldColor.addTextChangedListener { animalViewModel.onColorChange(it.toString()) }
        binding.textInputEditTextTextFieldIdentificationNumber.addTextChangedListener {
            animalViewModel.onIdentificationNumberChange(it.toString())
        }
        binding.textInputEditTextInsurancePolicyNumber.addTextChangedListener {
            animalViewModel.onInsurancePolicyNumberChange(it.toString())
        }
        binding.switchSterilized.setOnCheckedChangeListener { _, isChecked -> animalViewModel.onSterilizedChange(isChecked) }

        // The picker is built once per view and then reused. A chosen date updates both the view
        // model and the shown text, because the date field has no change listener.
        val dialog = datePicker(requireContext()) { dateOfBirth ->
            animalViewModel.onDateOfBirthChange(dateOfBirth)
            binding.textInputEditTextDateOfBirth.text = getDayMonthShortYear(dateOfBirth)
        }
        binding.constraintLayoutDateOfBirth.setOnClickListener { dialog.show() }

        binding.buttonCreateAnimal.setOnClickListener {
            // animal was captured when the view was created, so the choice between create and
            // update stays fixed for this view.
            if (animal == null) animalViewModel.createAnimal() else animalViewModel.updateAnimal()
        }

        animalViewModel.snackBar.observe(viewLifecycleOwner) { text ->
            text?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                // Clearing the message stops it from showing again when LiveData delivers it to a
                // new observer, for example after rotation.
                animalViewModel.onSnackBarShown()
            }
        }

        // A saved animal sends the user back to the household, which loads it again.
        animalViewModel.animalResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                // Reset first, so a recreated view that observes the same response won't pop the
                // screen again.
                animalViewModel.resetAnimalResponse()
                householdViewModel.reloadUser()
                findNavController().popBackStack()
            }
        }

        return binding.root
    }
}

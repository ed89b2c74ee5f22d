/*
 * Holds the editable fields of an animal form and sends them to AnimalRepository to create or
 * update an animal. Each field lives in its own MutableStateFlow, set by its change method or all
 * at once by onAnimalSet when an existing animal is loaded. createAnimal and updateAnimal read the
 * current values, collect the repository flow in viewModelScope, drive the inherited spinner and
 * report failures through the inherited snack bar. A successful response is posted to
 * animalResponse and stays there until resetAnimalResponse clears it.
 */
package com.ixlafen.fauna.animal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo.api.Input
import com.ixlafen.fauna.fragment.AnimalDetail
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.type.AnimalUpdate
import com.ixlafen.fauna.type.Gender
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AnimalViewModel @Inject constructor(
    private val animalRepository: AnimalRepository
) : SnackBarViewModel() {
    /**
     * Empty until onAnimalSet copies an id in; updateAnimal sends this value as the id, while
     * createAnimal never reads it.
     */
    private val _idStateFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * A new form counts as DOG until onTypeChange is called.
     */
    private val _typeStateFlow: MutableStateFlow<AnimalType> =
        MutableStateFlow(AnimalType.DOG)

    private val _nameStateFlow: MutableStateFlow<String> = MutableStateFlow("")

    private val _dateOfBirthStateFlow: MutableStateFlow<String> =
        MutableStateFlow("")

    /**
     * Optional text fields start empty, and an empty field is still sent as an empty string rather
     * than left out.
     */
    private val _identificationNumber: MutableStateFlow<String> = MutableStateFlow("")
    private val _race: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * False here and MALE below match the fallbacks onAnimalSet uses when the loaded animal has no
     * value.
     */
    private val _sterilized: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _color: MutableStateFlow<String> = MutableStateFlow("")
    private val _gender: MutableStateFlow<Gender> = MutableStateFlow(Gender.MALE)
    private val _insurancePolicyNumber: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Copies a loaded animal into every field through the same setters the form uses, replacing
     * nulls with the field defaults; for example, a null race becomes "" and a null gender becomes
     * MALE.
     */
    fun onAnimalSet(
        animalDetail: AnimalDetail,
    ) {
        // The id has no public setter, so this is the only place it changes.
        _idStateFlow.value = animalDetail.id
        onTypeChange(animalDetail.type)
        onNameChange(animalDetail.name)
        onDateOfBirthChange(animalDetail.dateOfBirth ?: "")
        onIdentificationNumberChange(animalDetail.identificationNumber ?: "")
        onRaceChange(animalDetail.race ?: "")
        onSterilizedChange(animalDetail.sterilized ?: false)
        onColorChange(animalDetail.color ?: "")
        onGenderChange(animalDetail.gender ?: Gender.MALE)
        onInsurancePolicyNumberChange(animalDetail.insurancePolicyNumber ?: "")
    }

    fun onTypeChange(animalType: AnimalType) {
        _typeStateFlow.value = animalType
    }

    fun onNameChange(text: String) {
        _nameStateFlow.value = text
    }

    fun onDateOfBirthChange(text: String) {
        _dateOfBirthStateFlow.value = text
    }

    fun onIdentificationNumberChange(text: String) {
        _identificationNumber.value = text
    }

    fun onRaceChange(race: String) {
        _race.value = race
    }

    fun onSterilizedChange(sterilized: Boolean) {
        _sterilized.value = sterilized
    }

    fun onColorChange(color: String) {
        _color.value = color
    }

    fun onGenderChange(gender: Gender) {
        _gender.value = gender
    }

    fun onInsurancePolicyNumberChange(insuranceNumber: String) {
        _insurancePolicyNumber.value = insuranceNumber
    }

    /**
     * Holds the animal returned by the last successful create or update; null means nothing is
     * waiting to be handled.
     */
    private val _animalResponse = MutableLiveData<AnimalDetail?>()

    val animalResponse: LiveData<AnimalDetail?>
        get() = _animalResponse

    /**
     * Setting null lets observers tell an already handled result from a new one.
     */
    fun resetAnimalResponse() {
        _animalResponse.value = null
    }

    /**
     * The spinner turns on when collection starts and turns off at each emitted result or on an
     * exception, so it never stays on after the flow fails.
     */
    fun createAnimal(): Job = viewModelScope.launch {
        // Sent the same way as updateAnimal, without an id; the created animal is posted like an
        // updated one.
        animalRepository.animalCreate(
            animalCreate = AnimalCreate(
                type = _typeStateFlow.value,
                name = _nameStateFlow.value,
                dateOfBirth = Input.fromNullable(_dateOfBirthStateFlow.value),
                identificationNumber = Input.fromNullable(_identificationNumber.value),
                race = Input.fromNullable(_race.value),
                sterilized = Input.fromNullable(_sterilized.value),
                color = Input.fromNullable(_color.value),
                gender = Input.fromNullable(_gender.value),
                insurancePolicyNumber = Input.fromNullable(_insurancePolicyNumber.value)
            )
        )
            .onStart { _spinner.value = true }
            .catch { e ->
                _spinner.value = false
                // toString turns a missing message into the text "null", so the snack bar still
                // gets a value.
                _snackBar.value = e.message.toString()
            }
            .collect { result ->
                _spinner.value = false
                // A result that is neither Success nor Error only stops the spinner.
                if (result is Result.Success) {
                    // Only the animalDetail fragment is kept, so create and update responses reach
                    // observers in the same shape.
                    _animalResponse.value =
                        result.data.fragments.animalDetail
                } else if (result is Result.Error) {
                    _snackBar.value = result.message
                }
            }
    }

    /**
     * Every field is sent with its current value, name included, so the request carries the whole
     * form rather than only edited fields; if onAnimalSet has not run, the id sent is empty.
     */
    fun updateAnimal(): Job = viewModelScope.launch {
        animalRepository.animalUpdate(
            animalUpdate = AnimalUpdate(
                id = _idStateFlow.value,
                type = _typeStateFlow.value,
                name = Input.fromNullable(_nameStateFlow.value),
                dateOfBirth = Input.fromNullable(_dateOfBirthStateFlow.value),
                identificationNumber = Input.fromNullable(_identificationNumber.value),
                race = Input.fromNullable(_race.value),
                sterilized = Input.fromNullable(_sterilized.value),
                color = Input.fromNullable(_color.value),
                gender = Input.fromNullable(_gender.value),
                insurancePolicyNumber = Input.fromNullable(_insurancePolicyNumber.value)
            )
        )
            .onStart { _spinner.value = true }
            .catch { e ->
                _spinner.value = false
                _snackBar.value = e.message.toString()
            }
            .collect { result ->
                _spinner.value = false
                // An error result reaches the snack bar, as a thrown error does.
                if (result is Result.Success) {
                    _animalResponse.value =
                        result.data.fragments.animalDetail
                } else if (result is Result.Error) {
                    _snackBar.value = result.message
                }
            }
    }
}

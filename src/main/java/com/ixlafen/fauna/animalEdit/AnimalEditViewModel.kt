/*
 * Drives the edit form for the animal named by the animalId navigation argument. On creation it
 * collects the user's data, finds that animal in the household, keeps its full record in
 * animalDataFlow and fills the name, race and date of birth flows, which the change functions also
 * update from user input. Those flows and the save status are combined into
 * AnimalEditScreenUiState. save builds an AnimalUpdate from the stored record and the current form
 * values, then maps the repository results into the save status.
 */
package com.ixlafen.fauna.animalEdit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Input
import com.ixlafen.fauna.animal.AnimalRepository
import com.ixlafen.fauna.animalProfile.AnimalData
import com.ixlafen.fauna.login.UIState
import com.ixlafen.fauna.type.AnimalUpdate
import com.ixlafen.fauna.userCode.UserRepository
import com.ixlafen.fauna.util.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Becomes true only after save has received Result.Success from animalUpdate.
 */
fun AnimalEditScreenUiState.savedAnimal(): Boolean {
    return editAnimal is UIState.Success
}

/**
 * Submit is blocked while the name is empty, while a save is in progress or after it succeeds;
 * after an error it is enabled again so the user can retry.
 */
fun AnimalEditScreenUiState.submitEnabled(): Boolean {
    // The view model sets name.isError exactly when the name is empty.
    if (name.isError) return false
    return when (editAnimal) {
        UIState.Loading -> {
            false
        }

        UIState.Success -> {
            false
        }

        UIState.Error -> {
            true
        }

        UIState.Initial -> {
            true
        }
    }
}

@HiltViewModel
class AnimalEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val animalRepository: AnimalRepository
) :
    ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the route carries no animalId, so the view
     * model cannot exist without one.
     */
    private val animalId: String = checkNotNull(savedStateHandle.get<String>(AnimalEditDestination.animalIdArg))

    private val nameFlow = MutableStateFlow("")
    private val dateOfBirthFlow = MutableStateFlow("")
    private val raceFlow = MutableStateFlow("")
    /**
     * Full record of the animal being edited; it stays null until the user data contains a
     * matching id, and save reports Error while it is null.
     */
    private val animalDataFlow = MutableStateFlow<AnimalData?>(null)
    private val saveAnimalUIState = MutableStateFlow<UIState>(UIState.Initial)

    /**
     * Only the name can be invalid; race and date of birth are never flagged, so an empty race
     * still allows saving.
     */
    val animalEditScreenUiState = combine(
        nameFlow,
        dateOfBirthFlow,
        raceFlow,
        saveAnimalUIState
    ) { name, dateOfBirth, race, uiState ->
        AnimalEditScreenUiState(
            editAnimal = uiState,
            name = TextFieldUiState(name, name.isEmpty()),
            race = TextFieldUiState(race, false),
            dateOfBirth = TextFieldUiState(dateOfBirth, false)
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AnimalEditScreenUiState())

    init {
        // Prefill the form with the animal that matches animalId in the user's household
        viewModelScope.launch {
            // Every Success emission is searched again, so a later refresh of the user data
            // refills the fields from the stored animal; other results and a missing animal change
            // nothing.
            userRepository.user().collect { result ->
                (result as? Result.Success)?.data?.household?.fragments?.householdDetail?.animals
                    ?.firstOrNull { it.fragments.animalDetail.id == animalId }?.let { animal ->
                        animalDataFlow.emit(
                            AnimalData(
                                id = animal.fragments.animalDetail.id,
                                name = animal.fragments.animalDetail.name,
                                animalType = animal.fragments.animalDetail.type,
                                race = animal.fragments.animalDetail.race,
                                gender = animal.fragments.animalDetail.gender,
                                dateOfBirth = animal.fragments.animalDetail.dateOfBirth,
                                identificationNumber = animal.fragments.animalDetail.identificationNumber
                            )
                        )
                        changeName(animal.fragments.animalDetail.name)
                        // A null race or date of birth leaves that field as it was, which is empty
                        // on the first load.
                        animal.fragments.animalDetail.race?.let { changeRace(it) }
                        animal.fragments.animalDetail.dateOfBirth?.let { changeDateOfBirth(it) }
                    }
            }
        }
    }

    fun changeName(name: String) = viewModelScope.launch {
        nameFlow.emit(name)
    }

    fun changeDateOfBirth(dateOfBirth: String) = viewModelScope.launch {
        dateOfBirthFlow.emit(dateOfBirth)
    }

    fun changeRace(race: String) = viewModelScope.launch {
        raceFlow.emit(race)
    }

    /**
     * Loading is emitted first, so submitEnabled turns false before the request starts.
     */
    fun save() = viewModelScope.launch {
        saveAnimalUIState.emit(UIState.Loading)
        val animalData = animalDataFlow.value
        if (animalData == null) {
            saveAnimalUIState.emit(UIState.Error)
            return@launch
        }

        // Id, type and identification number come from the loaded record and cannot be changed
        // here. Name, race and date of birth come from the screen state, and Input.fromNullable
        // with non-null strings sends empty values as empty strings rather than leaving them out.
        val animalEdit = AnimalUpdate(
            id = animalData.id,
            type = animalData.animalType,
            name = Input.fromNullable(animalEditScreenUiState.value.name.value),
            dateOfBirth = Input.fromNullable(animalEditScreenUiState.value.dateOfBirth.value),
            identificationNumber = Input.fromNullable(animalData.identificationNumber),
            race = Input.fromNullable(animalEditScreenUiState.value.race.value)
        )

        animalRepository.animalUpdate(animalEdit).collect {
            when (it) {
                is Result.Error -> saveAnimalUIState.emit(UIState.Error)
                Result.Loading -> saveAnimalUIState.emit(UIState.Loading)
                is Result.Success -> saveAnimalUIState.emit(UIState.Success)
            }
        }
    }
}

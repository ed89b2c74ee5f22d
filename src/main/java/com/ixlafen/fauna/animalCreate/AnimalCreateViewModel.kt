/*
 * Backs the animal creation form: three setters feed separate state flows for type, identification
 * number and its confirmation, and combine merges them with the request status into one
 * AnimalCreateUIState that the screen observes. createAnimal reads the current type and number,
 * sends them through AnimalRepository and maps each Result to a UIState. After a success, a
 * five-second countdown runs in counter, which the screen watches in order to leave.
 */
package com.ixlafen.fauna.animalCreate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Input
import com.ixlafen.fauna.animal.AnimalRepository
import com.ixlafen.fauna.login.UIState
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.util.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

fun AnimalCreateInputUIState.dogTypeChosen(): Boolean {
    return type == AnimalType.DOG
}

/**
 * Needs a non-empty number typed twice the same way: "A12" and "A12" pass, "A12" and "A13" fail,
 * and two empty fields fail too.
 */
fun AnimalCreateInputUIState.canBeCreated(): Boolean {
    return !identificationNumber.isEmpty() && identificationNumber == identificationNumberConfirm
}

@HiltViewModel
class AnimalCreateViewModel @Inject constructor(
    private val animalRepository: AnimalRepository
) : ViewModel() {
    private val _typeFlow = MutableStateFlow(AnimalType.DOG)
    private val _identificationNumberFlow = MutableStateFlow("")
    private val _identificationNumberConfirmFlow = MutableStateFlow("")
    /**
     * Status of the create request; it starts at Initial and only createAnimal changes it.
     */
    private val _uiState = MutableStateFlow<UIState>(UIState.Initial)

    /**
     * Seconds left of the celebration after a successful create; the screen leaves at 0.
     */
    private val _counter = MutableStateFlow(totalSeconds)
    val counter: StateFlow<Int>
        get() = _counter

    fun setAnimalType(animalType: AnimalType) {
        _typeFlow.value = animalType
    }

    fun setIdentificationNumber(identificationNumber: String) {
        _identificationNumberFlow.value = identificationNumber
    }

    fun setIdentificationNumberConfirm(identificationNumberConfirm: String) {
        _identificationNumberConfirmFlow.value = identificationNumberConfirm
    }

    /**
     * combine emits as soon as all four flows have values, which state flows always have.
     * WhileSubscribed(5_000) keeps it running for five seconds after the last collector leaves,
     * and AnimalCreateUIState() is the value shown before the first emission.
     */
    val animalCreateUIState: StateFlow<AnimalCreateUIState> = combine(
        _typeFlow,
        _identificationNumberFlow,
        _identificationNumberConfirmFlow,
        _uiState
    ) { type, identificationNumber, identificationNumberConfirm, uiState ->
        AnimalCreateUIState(
            uiState,
            AnimalCreateInputUIState(type, identificationNumber, identificationNumberConfirm)
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AnimalCreateUIState())

    /**
     * The form has no name field, so the animal is created with an empty name that the edit
     * screen can fill in later.
     */
    fun createAnimal() = viewModelScope.launch {
        _uiState.value = UIState.Loading
        // The identification number goes through Input.fromNullable with a non-null string, so it
        // is always sent, even when empty; the type is whatever was last set, DOG by default.
        animalRepository.animalCreate(
            AnimalCreate(
                type = _typeFlow.value,
                name = "",
                identificationNumber = Input.fromNullable(_identificationNumberFlow.value)
            )
        ).collect {
            when (it) {
                is Result.Error -> _uiState.value = UIState.Error
                Result.Loading -> _uiState.value = UIState.Loading
                is Result.Success -> {
                    _uiState.value = UIState.Success
                    // The countdown runs inside the collect block, so with totalSeconds at 5 the
                    // counter goes 4, 3, 2, 1, 0 one second apart before collection moves on.
                    while (_counter.value > 0) {
                        delay(1_000L)
                        _counter.value--
                    }
                }
            }
        }
    }

    companion object {
        private const val totalSeconds = 5
    }
}

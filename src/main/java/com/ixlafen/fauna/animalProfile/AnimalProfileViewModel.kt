/*
 * Loads the user's household animals and, for the first animal, its vaccination and titer test
 * cards, then exposes them as one combined profile state plus a separate app-update state. User
 * data flows from the user repository into _userUIState. animalUIState maps that state and, when a
 * first animal exists, launches the two card loaders, which write into their own mutable flows.
 * cardsUIState merges those two flows by a fixed precedence, and animalProfileUIState pairs the
 * animal state with the card state. The derived flows use stateIn with WhileSubscribed(5000), so
 * their mapping, and with it card loading, runs only while something collects them.
 */
package com.ixlafen.fauna.animalProfile

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animalOverview.VaccinationCardsRepository
import com.ixlafen.fauna.titerTestCards.TiterTestCardsRepository
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.type.Gender
import com.ixlafen.fauna.userCode.UserRepository
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.getDayMonthShortYear
import com.ixlafen.fauna.util.getLocalDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

val animalDataTest = AnimalData(
    id = "1",
    name = "Vigga",
    animalType = AnimalType.DOG,
    race = "Kleiner münsterlænder",
    gender = Gender.MALE,
    dateOfBirth = "2008-12-15T17:27:00.000Z",
    identificationNumber = "11251 6421"
)

/**
 * Maps an animal type to its display string resource. A null type, or any type not listed here,
 * yields null, so callers must handle a missing label.
 */
fun AnimalType?.resourceId() = when (this) {
    AnimalType.DOG -> R.string.dog
    AnimalType.CAT -> R.string.cat
    AnimalType.RODENT -> R.string.rodent
    else -> null
}

/**
 * The gender label depends on both species and gender, because the wording differs per species.
 * For example, (CAT, FEMALE) gives animal_profile_cat_female, while (RODENT, MALE), a null type or
 * a null gender give null.
 */
fun Gender?.resourceId(animalType: AnimalType?) = when (animalType) {
    AnimalType.DOG -> when (this) {
        Gender.MALE -> R.string.animal_profile_dog_male
        Gender.FEMALE -> R.string.animal_profile_dog_female
        else -> null
    }

    AnimalType.CAT -> when (this) {
        Gender.MALE -> R.string.animal_profile_cat_male
        Gender.FEMALE -> R.string.animal_profile_cat_female
        else -> null
    }

    else -> null
}

/**
 * Returns null without calling the formatter when the date string itself is null.
 */
fun String?.optionalDate() = this?.getDayMonthShortYear()
/**
 * Turns a Success holding an empty list into NoCards, so the screen can tell "loaded but none"
 * apart from "loaded with cards". A non-empty Success is returned unchanged.
 */
fun CardsUIState.Success.filterNoCardsState(): CardsUIState {
    return if (this.cardUIStates.isEmpty()) CardsUIState.NoCards else this
}

/**
 * Hilt supplies the three repositories. Every coroutine here runs in viewModelScope and is
 * cancelled when the view model is cleared.
 */
@HiltViewModel
class AnimalProfileViewModel @Inject constructor(
    private val vaccinationCardsRepository: VaccinationCardsRepository,
    private val titerTestCardsRepository: TiterTestCardsRepository,
    private val userRepository: UserRepository
) :
    ViewModel() {

    // --------------------------------------------- USER UI ---------------------------------------------


    private val _updateUIState = MutableStateFlow<UpdateAppUIState>(UpdateAppUIState.Loading)
    private val _userUIState = MutableStateFlow<UserUIState>(UserUIState.Loading)

    // Started after the two state flows above exist, since both functions write to them.
    init {
        user()
        checkForAppUpdate()
    }

    /**
     * Read-only views of the mutable flows, so that only this class can emit into them.
     */
    val updateUIState: StateFlow<UpdateAppUIState>
        get() = _updateUIState

    val userUIState: StateFlow<UserUIState>
        get() = _userUIState

    /**
     * Collects the user stream and publishes each result into _userUIState. A Success becomes the
     * animal list; any other result, including a Loading result from the repository, becomes
     * Error.
     */
    private fun user(): Job {
        return viewModelScope.launch {
            userRepository.user()
                .catch { e ->
                    _userUIState.emit(
                        UserUIState.Error
                    )

                    // After an upstream exception, catch ends the collection. Error is emitted
                    // first, and then the exception text is logged under the class tag.
                    Log.d(tag, e.toString())
                }
                .collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // A null anywhere along the household path, or a missing animals list,
                            // yields an empty list rather than an error, which animalUIState then
                            // reports as NoAnimal.
                            _userUIState.emit(
                                UserUIState.Success(
                                    result.data?.household?.fragments?.householdDetail?.animals?.map {
                                        AnimalData(
                                            it.fragments.animalDetail.id,
                                            it.fragments.animalDetail.name,
                                            it.fragments.animalDetail.type,
                                            it.fragments.animalDetail.race,
                                            it.fragments.animalDetail.gender,
                                            it.fragments.animalDetail.dateOfBirth,
                                            it.fragments.animalDetail.identificationNumber,
                                        )
                                    } ?: listOf()
                                )
                            )
                        }

                        else -> {
                            _userUIState.emit(
                                UserUIState.Error
                            )
                        }
                    }
                }
        }
    }

    private val animalUIState: StateFlow<AnimalUIState> = _userUIState.map { userUIState ->
        when (userUIState) {
            is UserUIState.Success -> {
                // Only the first animal is shown, and getOrNull returns null instead of throwing
                // on an empty list.
                val animal = userUIState.animals.getOrNull(0)

                if (animal != null) {
                    // Card loading starts as a side effect of this mapping. It runs each time the
                    // map sees a Success with an animal, and each call launches a new collector
                    // for that animal's id.
                    vaccinationCard(animal.id)
                    titerTestCard(animal.id)

                    AnimalUIState.Success(
                        animalData = animal,
                    )
                } else {
                    AnimalUIState.NoAnimal
                }

            }

            is UserUIState.Error -> {
                AnimalUIState.Error
            }

            is UserUIState.Loading -> {
                AnimalUIState.Loading
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = AnimalUIState.Loading
    )


    // --------------------------------------------- CARDS UI ---------------------------------------------

    private val vaccinationCardsUIState =
        MutableStateFlow<CardsUIState>(CardsUIState.Loading)

    /**
     * Both card flows start in Loading and are written only by the two loaders below, while
     * cardsUIState reads them.
     */
    private val titerTestCardsUIState =
        MutableStateFlow<CardsUIState>(CardsUIState.Loading)

    /**
     * Collects the vaccination card result for one animal and publishes it into
     * vaccinationCardsUIState.
     */
    private fun vaccinationCard(animalId: String): Job {
        return viewModelScope.launch {

            vaccinationCardsRepository.vaccinationCard(animalId = animalId)
                // An animal without a card gives no result.
                .onEmpty { vaccinationCardsUIState.emit(CardsUIState.NoCards) }
                .collect { result ->

                    when (result) {

                        is Result.Success -> {
                            // Each note on the card becomes one card state, and all of them share
                            // the card owner's clinician name, falling back to an empty string
                            // when that name is null. An empty notes list ends up as NoCards.
                            vaccinationCardsUIState.emit(
                                CardsUIState.Success(
                                    result.data.vaccinationNotes.map {
                                        CardUIState.VaccinationCardUIState(
                                            vaccineType = it.fragments.vaccinationNoteDetail.vaccineType,
                                            performedAt = it.fragments.vaccinationNoteDetail.performedAt,
                                            expiresAt = it.fragments.vaccinationNoteDetail.expiresAt,
                                            clinicianName = result.data.user.fragments.clinicianDetail.name
                                                ?: "",
                                        )
                                    }
                                ).filterNoCardsState()
                            )
                        }

                        is Result.Error -> {
                            // An Error replaces any earlier value. Loading results are ignored, so
                            // the flow keeps whatever state it already held.
                            vaccinationCardsUIState.emit(
                                CardsUIState.Error
                            )
                        }

                        is Result.Loading -> {}
                    }
                }
        }
    }

    /**
     * This repository yields a plain list with no Result wrapper, so there is no error or loading
     * branch. An empty list becomes NoCards through filterNoCardsState.
     */
    private fun titerTestCard(animalId: String): Job {
        return viewModelScope.launch {

            titerTestCardsRepository.titerTestCards(animalId = animalId)
                .collect { result ->
                    titerTestCardsUIState.emit(
                        CardsUIState.Success(
                            result.map {
                                // Each titer test carries its own clinician name, falling back to
                                // an empty string when that name is null.
                                CardUIState.TiterTestCardUIState(
                                    performedAt = it.performedAt,
                                    expiresAt = it.expiresAt,
                                    clinicianName = it.user.fragments.userDetail.name ?: ""
                                )
                            }
                        ).filterNoCardsState()
                    )
                }
        }
    }

    /**
     * Merges the two card flows, with the vaccination state taking precedence. Its Loading or
     * Error is shown whatever the titer state is, so vaccination Error plus titer Success yields
     * Error.
     */
    private val cardsUIState: StateFlow<CardsUIState> =
        vaccinationCardsUIState.combine(
            titerTestCardsUIState
        ) { vaccinationCards, titerTestCards ->

            when (vaccinationCards) {

                is CardsUIState.Success -> {

                    // With vaccination cards present, titer cards are added only when they also
                    // succeeded. Any other titer state leaves the vaccination list as it arrived,
                    // without sorting.
                    when (titerTestCards) {

                        is CardsUIState.Success -> {
                            CardsUIState.Success(
                                (vaccinationCards.cardUIStates + titerTestCards.cardUIStates
                                        ).sortedByDescending {
                                    // Sorts by the parsed performedAt date rather than the raw
                                    // string, most recent first.
                                    it.performedAt.getLocalDate()
                                }
                            )
                        }

                        is CardsUIState.Loading -> {
                            vaccinationCards
                        }

                        is CardsUIState.Error -> {
                            vaccinationCards
                        }

                        is CardsUIState.NoCards -> {
                            vaccinationCards
                        }
                    }
                }

                is CardsUIState.Loading -> {
                    vaccinationCards
                }

                is CardsUIState.Error -> {
                    vaccinationCards
                }

                is CardsUIState.NoCards -> {
                    // With no vaccination cards, titer cards alone are shown if they succeeded.
                    // Otherwise NoCards stands, even while titer loading is still running.
                    when (titerTestCards) {

                        is CardsUIState.Success -> {
                            CardsUIState.Success(
                                titerTestCards.cardUIStates.sortedByDescending {
                                    it.performedAt.getLocalDate()
                                }
                            )
                        }

                        is CardsUIState.Loading -> {
                            vaccinationCards
                        }

                        is CardsUIState.Error -> {
                            vaccinationCards
                        }

                        is CardsUIState.NoCards -> {
                            vaccinationCards
                        }
                    }
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = CardsUIState.Loading
        )


    // --------------------------------------------- ANIMAL PROFILE UI STATE ---------------------------------------------


    val animalProfileUIState: StateFlow<AnimalProfileUIState> =
        animalUIState.combine(
            cardsUIState
        ) { animalUIState, cardsUIState ->
            AnimalProfileUIState(animalUIState, cardsUIState)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = AnimalProfileUIState()
        )

    /**
     * A true result means no update is needed and false asks for one. An Error falls back to
     * NoUpdate, so a failed check never prompts the user.
     */
    private fun checkForAppUpdate(): Job {
        return viewModelScope.launch {
            userRepository.versionCheck().collect { result ->
                when (result) {
                    is Result.Loading -> _updateUIState.emit(UpdateAppUIState.Loading)
                    is Result.Success -> _updateUIState.emit(
                        if (result.data)
                            UpdateAppUIState.NoUpdate
                        else
                            UpdateAppUIState.Update
                    )

                    is Result.Error -> _updateUIState.emit(UpdateAppUIState.NoUpdate)
                }
            }
        }
    }

    companion object {
        /**
         * Log tag used when the user stream throws.
         */
        const val tag = "AnimalProfileViewModel"
    }
}

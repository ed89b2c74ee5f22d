/*
 * Loads one animal's vaccination card for display and works out whether it holds a note the user
 * has not yet seen. vaccinationCards collects the repository flow and sends failures to the
 * inherited snack bar message. On success it publishes the card and then checks for a new note
 * against the read time stored by NotificationService. chosenVaccinationCard holds a card selected
 * by the UI and is not used when loading.
 */
package com.ixlafen.fauna.animalOverview

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixlafen.fauna.fragment.VaccinationCardDetail
import com.ixlafen.fauna.util.NotificationService
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel
import com.ixlafen.fauna.util.getSeconds

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class VaccinationCardViewModel @Inject constructor(
    private val vaccinationCardsRepository: VaccinationCardsRepository,
    private val notificationService: NotificationService
) : SnackBarViewModel() {

    private val TAG = "VaccinationCards"

    val chosenVaccinationCard = MutableStateFlow<VaccinationCardDetail?>(null)

    fun setChosenVaccinationCard(vaccinationCardDetail: VaccinationCardDetail) {
        chosenVaccinationCard.value = vaccinationCardDetail
    }

    private val _vaccinationCardResponse = MutableLiveData<VaccinationCardDetail>()
    val vaccinationCardResponse: LiveData<VaccinationCardDetail>
        get() = _vaccinationCardResponse

    private val _newVaccinationNote = MutableLiveData<Boolean>()

    /**
     * Each call starts a new collection in viewModelScope, so calling it again for another animal
     * runs alongside the earlier one.
     */
    fun vaccinationCards(animalId: String) = viewModelScope.launch {
        vaccinationCardsRepository.vaccinationCard(animalId)
            .catch { _snackBar.value = it.message.toString() }
            .collect { result ->
                // Other results leave the card shown before in place.
                if (result is Result.Success) {
                    _vaccinationCardResponse.value = result.data
                    newVaccinationNote(listOf(result.data))
                }
            }
    }

    val newVaccinationNote: LiveData<Boolean>
        get() = _newVaccinationNote

    /**
     * With no stored read time, every card counts as new. Otherwise the result is true when any
     * card's first note gives a positive getSeconds against the read time; cards without notes are
     * skipped.
     */
    private fun newVaccinationNote(vaccinationCardDetails: List<VaccinationCardDetail>) {
        val readDateTime =
            notificationService.readSharedPreferences(NotificationService.NotificationMessageTypes.VACCINATION_CARDS)
        Log.i(TAG, "readDateTime " + readDateTime)
        if (readDateTime != null) {
            val found =
                vaccinationCardDetails.find { item ->
                    item.vaccinationNotes.isNotEmpty() && getSeconds(
                        readDateTime,
                        item.vaccinationNotes.first().fragments.vaccinationNoteDetail.performedAt
                    ) > 0
                }
            Log.i(TAG, "found " + found)
            if (found == null) {
                _newVaccinationNote.value = false
            } else {
                _newVaccinationNote.value = true
            }
        } else {
            _newVaccinationNote.value = true
        }
    }
}

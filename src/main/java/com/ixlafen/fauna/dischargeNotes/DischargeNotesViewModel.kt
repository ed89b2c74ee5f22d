/*
 * Collects the repository's result flow in viewModelScope and publishes only the successful lists.
 * The note chosen from the list is kept as a StateFlow for the note screen to read.
 */
package com.ixlafen.fauna.dischargeNotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.fragment.DischargeNoteDetail
import com.ixlafen.fauna.util.NotificationService
import com.ixlafen.fauna.util.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads the household's discharge notes and keeps the one chosen for the note screen.
 */
@HiltViewModel
class DischargeNotesViewModel @Inject constructor(
    private val dischargeNotesRepository: DischargeNotesRepository,
    private val notificationService: NotificationService
) : ViewModel() {

    private val _dischargeNoteDetails = MutableLiveData<List<DischargeNoteDetail>>()
    val dischargeNoteDetails: LiveData<List<DischargeNoteDetail>>
        get() = _dischargeNoteDetails

    /**
     * Set by chooseDischargeNote before the note screen opens.
     */
    lateinit var chosenDischargeNote: StateFlow<DischargeNoteDetail>

    /**
     * Replaces the flow object instead of updating it, so a collector keeps the note that was
     * chosen when it began. Reading before the first call throws.
     */
    fun chooseDischargeNote(dischargeNoteDetail: DischargeNoteDetail) {
        chosenDischargeNote = MutableStateFlow(dischargeNoteDetail)
    }

    fun dischargeNotes(): Job = viewModelScope.launch {
        dischargeNotesRepository.dischargeNotes().collect { result ->
            if (result is Result.Success) {
                _dischargeNoteDetails.value = result.data
            }
        }
    }
}

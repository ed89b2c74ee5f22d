/*
 * Edits an existing household by reusing the form fields inherited from HouseholdCreateViewModel.
 * setHousehold must run first: it records the id and copies the household's name and address into
 * those fields. saveHousehold then sends the current field values to the repository and publishes
 * each result through updateHouseholdResponse.
 */
package com.ixlafen.fauna.householdEdit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.fragment.HouseholdDetail
import com.ixlafen.fauna.household.HouseholdRepository
import com.ixlafen.fauna.householdCreate.HouseholdCreateViewModel
import com.ixlafen.fauna.util.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class HouseholdEditViewModel @Inject constructor(
    private val householdRepository: HouseholdRepository
): HouseholdCreateViewModel(householdRepository) {
    /**
     * With one replay slot and DROP_OLDEST, each new collector gets only the household passed to
     * the latest setHousehold.
     */
    val householdChannel = MutableSharedFlow<HouseholdDetail>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val _updateHouseholdResponse: MutableLiveData<Result<HouseholdDetail>> = MutableLiveData()
    val updateHouseholdResponse: LiveData<Result<HouseholdDetail>>
        get() = _updateHouseholdResponse

    /**
     * Stays empty until setHousehold runs, and saveHousehold sends whatever it holds.
     */
    private var householdId = ""

    /**
     * Also fills the form with the household's values.
     */
    fun setHousehold(householdDetail: HouseholdDetail) {
        householdId = householdDetail.id
        _nameStateFlow.value = householdDetail.name ?: ""
        // If the address or its detail is null, street, city and postal code keep their earlier
        // values instead of being cleared.
        householdDetail.address?.fragments?.addressDetail?.let {
            _streetStateFlow.value = it.street ?: ""
            _cityStateFlow.value = it.city ?: ""
            _postalCodeStateFlow.value = it.postalCode ?: ""
        }
        // tryEmit never suspends, and it never fails, since the oldest value is dropped.
        householdChannel.tryEmit(householdDetail)
    }

    fun resetUpdateHouseholdResponse() {
        _updateHouseholdResponse.value = null
    }

    fun saveHousehold() = viewModelScope.launch {
        // Arguments go in the order id, name, city, postal code, street. Thrown errors go to the
        // snackbar, and every emitted result, successful or not, is posted.
        householdRepository.updateHousehold(householdId, _nameStateFlow.value, _cityStateFlow.value, _postalCodeStateFlow.value, _streetStateFlow.value)
            .catch { _snackBar.value = it.message.toString() }
            .collect { _updateHouseholdResponse.value = it }
    }
}

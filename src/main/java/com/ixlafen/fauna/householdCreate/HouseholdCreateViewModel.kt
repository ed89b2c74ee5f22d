/*
 * Holds the state of a household creation form and sends it to the repository. The view calls the
 * four change handlers, and each one writes a text flow. These flows are combined into the
 * submit-enabled flag. createHousehold reads their current values and collects the repository's
 * results into a LiveData. Errors go to the inherited snackbar instead.
 */
package com.ixlafen.fauna.householdCreate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.fragment.HouseholdDetail
import com.ixlafen.fauna.household.HouseholdRepository
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
open class HouseholdCreateViewModel @Inject constructor(
    private val householdRepository: HouseholdRepository
) : SnackBarViewModel() {

    /**
     * All four flows start empty, so isSubmitEnabled stays false until each one has been set. They
     * are internal, so code in the same module can read or set them directly.
     */
    internal val _nameStateFlow = MutableStateFlow("")
    internal val _streetStateFlow = MutableStateFlow("")
    internal val _cityStateFlow = MutableStateFlow("")
    internal val _postalCodeStateFlow = MutableStateFlow("")


    // Submit is allowed once every field is filled and the postal code has exactly four characters
    val isSubmitEnabled = combine(_nameStateFlow,
        _streetStateFlow,
        _cityStateFlow,
        _postalCodeStateFlow
    ) { name, street, city, postalCode ->
        name.isNotEmpty() and street.isNotEmpty() and city.isNotEmpty() and (postalCode.isNotEmpty() and (postalCode.count() == 4))
    }

    /**
     * Each collected emission replaces the previous value. Observers only get the read-only view
     * below.
     */
    private val _createHouseholdResponse = MutableLiveData<Result<HouseholdDetail>>()
    val createHouseholdResponse: LiveData<Result<HouseholdDetail>>
        get() = _createHouseholdResponse


    fun onNameChange(text:String){
        _nameStateFlow.value = text
    }

    fun onStreetChange(text:String){
        _streetStateFlow.value = text
    }

    fun onCityChange(text:String){
        _cityStateFlow.value = text
    }


    fun onPostalCodeChange(text:String){
        _postalCodeStateFlow.value = text
    }

    /**
     * The values are read once, when the call is made, so later edits are not sent. They are
     * passed in the order name, city, postal code, street. An error before collect stops the flow,
     * and its message goes to the snackbar.
     */
    fun createHousehold() = viewModelScope.launch {
        householdRepository.createHousehold(_nameStateFlow.value, _cityStateFlow.value, _postalCodeStateFlow.value, _streetStateFlow.value)
            .catch { _snackBar.value = it.message.toString() }
            .collect { _createHouseholdResponse.value = it }
    }
}

/*
 * Drives the household invitation screen. setName and setPhoneNumber feed two flows that are
 * combined with the request state into one UI state. inviteToHousehold sends the current name and
 * phone number and moves that state through Loading to Success or Error. Separately,
 * householdInvitations loads existing invitations into LiveData.
 */
package com.ixlafen.fauna.householdInvitations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.fragment.HouseholdInvitationDetail
import com.ixlafen.fauna.household.HouseholdRepository
import com.ixlafen.fauna.login.UIState
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HouseholdInvitationsViewModel @Inject constructor(
    private val householdRepository: HouseholdRepository
): SnackBarViewModel() {
    private val _phoneNumberFlow = MutableStateFlow("")

    fun setPhoneNumber(phoneNumber: String) {
        _phoneNumberFlow.value = phoneNumber
    }

    private val _nameFlow = MutableStateFlow("")

    fun setName(name: String) {
        _nameFlow.value = name
    }

    /**
     * Holds Initial until inviteToHousehold runs.
     */
    private val _uiState = MutableStateFlow<UIState>(UIState.Initial)

    /**
     * Rebuilds the state whenever any of the three flows changes. Upstream collection stops 5
     * seconds after the last subscriber leaves.
     */
    val householdInvitationUIState: StateFlow<HouseholdInvitationUIState> = combine(
        _nameFlow,
        _phoneNumberFlow,
        _uiState
    ) { name, phoneNumber, uiState ->
        HouseholdInvitationUIState(uiState, HouseholdInvitationInputUIState(phoneNumber, name))
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = HouseholdInvitationUIState()
        )

    private val _householdInvitations: MutableLiveData<List<HouseholdInvitationDetail>> = MutableLiveData()
    val householdInvitations: LiveData<List<HouseholdInvitationDetail>>
        get() = _householdInvitations

    /**
     * Only successful results replace the list; other results are ignored.
     */
    fun householdInvitations() = viewModelScope.launch {
        householdRepository.householdInvitations()
            .catch { _snackBar.value = it.message.toString() }
            .collect { if (it is Result.Success) _householdInvitations.value = it.data }
    }

    fun inviteToHousehold() = viewModelScope.launch {
        // Loading disables the form until the result arrives.
        _uiState.tryEmit(UIState.Loading)
        // Name and phone number are read once, when the request starts.
        householdRepository.inviteToHousehold(_nameFlow.value, _phoneNumberFlow.value)
            .catch {
                // Failures thrown by the flow go to the snackbar and end in Error. A null message
                // shows as "null".
                _uiState.tryEmit(UIState.Error)
                _snackBar.value = it.message.toString()
            }
            .collect {
                // Every result other than Success sets Error.
                if (it is Result.Success)
                    _uiState.tryEmit(UIState.Success)
                else
                    _uiState.tryEmit(UIState.Error)
            }
    }
}

/**
 * A non-empty name with phone "12345678" (8 characters) in Initial returns true. A 7-character
 * number returns false, and so does Loading, Success or Error.
 */
fun HouseholdInvitationUIState.canBeInvited(): Boolean {
    return inputUIState.name.isNotEmpty() && inputUIState.phoneNumber.length == 8 && result is UIState.Initial
}

fun HouseholdInvitationUIState.canEdit(): Boolean {
    // The when has no else branch, so adding a UIState case stops this from compiling until the
    // case is handled.
    return when (result) {
        UIState.Initial -> true
        UIState.Error, UIState.Loading, UIState.Success -> false
    }
}

/*
 * Holds the typed phone number and the state of the login-code request, and merges them into one
 * screen state that revalidates the number on every edit. setPhoneNumber feeds the text in;
 * requestLoginCode checks it, marks the request Loading and maps the repository's result to
 * Success or Error. Edits never reset the request state, so an Error stays shown until the next
 * request.
 */
package com.ixlafen.fauna.login

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.ValidationUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PhoneNumberViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : ViewModel() {

    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber: StateFlow<String> = _phoneNumber

    private val _requestPhoneNumber = MutableStateFlow<UIState>(UIState.Initial)

    /**
     * WhileSubscribed(5_000) keeps the combine running for five seconds after the last collector
     * leaves, so a brief gap such as a configuration change does not restart it.
     */
    val phoneNumberScreenUiState: StateFlow<PhoneNumberScreenUiState> = combine(
        _phoneNumber,
        _requestPhoneNumber
    ) { phoneNumber, request ->
        PhoneNumberScreenUiState(request, validate(phoneNumber))
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = PhoneNumberScreenUiState()
        )

    fun setPhoneNumber(phoneNumber: String) {
        _phoneNumber.value = phoneNumber
    }

    /**
     * The keyboard action calls this whatever the button shows, so an invalid number is refused
     * here too.
     */
    fun requestLoginCode() = viewModelScope.launch {
        val phoneNumber = _phoneNumber.value
        // The Loading check stops a second tap from starting a parallel request while one is in
        // flight.
        if (validate(phoneNumber) != ValidationUiState.Valid || _requestPhoneNumber.value is UIState.Loading) return@launch
        _requestPhoneNumber.value = UIState.Loading
        loginRepository.requestLoginCode(phoneNumber).collect {
            _requestPhoneNumber.value = if (it is Result.Success) UIState.Success else UIState.Error
        }
    }

    /**
     * Patterns.PHONE must match the whole string, so the initial empty value is InValid.
     */
    private fun validate(phoneNumber: String): ValidationUiState =
        if (Patterns.PHONE.matcher(phoneNumber).matches()) ValidationUiState.Valid else ValidationUiState.InValid
}

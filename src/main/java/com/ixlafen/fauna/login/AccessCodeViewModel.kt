/*
 * Holds the typed access code and the login progress for one phone number and exposes them as a
 * single AccessCodeScreenUiState. The number comes from the route, and checkNotNull throws
 * IllegalStateException if it is absent. login sends the number and code through LoginRepository
 * and turns each result into Success or Error.
 */
package com.ixlafen.fauna.login

import androidx.lifecycle.SavedStateHandle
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
class AccessCodeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * The number the code was sent to, from the route (AccessCodeDestination).
     */
    private val phoneNumber: String = checkNotNull(savedStateHandle.get<String>(AccessCodeDestination.phoneNumberArg))

    private val _accessCode = MutableStateFlow("")
    val accessCode: StateFlow<String> = _accessCode

    private val _login = MutableStateFlow<UIState>(UIState.Initial)

    /**
     * WhileSubscribed(5_000) keeps the combination running for five seconds after the last
     * collector leaves, so a quick re-subscription does not restart it.
     */
    val loginScreenUiState: StateFlow<AccessCodeScreenUiState> = combine(
        _accessCode,
        _login
    ) { accessCode, login ->
        AccessCodeScreenUiState(login, validate(accessCode))
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = AccessCodeScreenUiState()
        )

    fun setAccessCode(accessCode: String) {
        _accessCode.value = accessCode
    }

    /**
     * On success the data source has stored the token, so later requests carry it.
     */
    fun login() = viewModelScope.launch {
        val accessCode = _accessCode.value
        // Repeats the rule of submitEnabled. A code such as 123, of length 3, is InValid and sends
        // nothing, and a second tap while Loading is ignored.
        if (validate(accessCode) != ValidationUiState.Valid || _login.value is UIState.Loading) return@launch
        _login.value = UIState.Loading
        loginRepository.login(phoneNumber, accessCode).collect {
            // Every emission other than Result.Success, whatever its kind, is shown as Error.
            _login.value = if (it is Result.Success) UIState.Success else UIState.Error
        }
    }

    private fun validate(accessCode: String): ValidationUiState =
        if (accessCode.length >= 4) ValidationUiState.Valid else ValidationUiState.InValid
}

/*
 * Keeps the typed invitation code in a state flow and derives from it whether submitting is
 * allowed. Redemption sends the code's current value through the login repository. A successful
 * result is published on invitationRedeem, and failures go to the inherited snack bar text.
 * onCodeChange must run before invitationRedeem for the typed code to be sent.
 */
package com.ixlafen.fauna.invitationRedeem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.login.LoginRepository
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class InvitationRedeemViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
) : SnackBarViewModel() {

    private val _codeStateFlow = MutableStateFlow("")

    // Submitting is only possible once the code has exactly four characters.
    val isSubmitEnabled: Flow<Boolean> = _codeStateFlow.transformLatest {
        // Only the length is checked: "ab12" gives true, while "ab1" and "ab123" give false.
        emit(it.length == 4)
    }

    fun onCodeChange(text: String) {
        _codeStateFlow.value = text
    }

    private val _invitationRedeem = MutableLiveData<Boolean>()
    val invitationRedeem: LiveData<Boolean> get() = _invitationRedeem

    fun invitationRedeem(): Job = viewModelScope.launch {
        // A thrown exception becomes snack bar text. Success publishes its data, which may be true
        // or false, and Error shows its message. Any other result is ignored.
        loginRepository.invitationRedeem(_codeStateFlow.value)
            .catch { _snackBar.value = it.message.toString() }
            .collect { result ->
                when (result) {
                    is Result.Success -> _invitationRedeem.value = result.data
                    is Result.Error -> _snackBar.value = result.message
                    else -> {}
                }
            }
    }
}

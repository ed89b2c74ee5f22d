/*
 * Tracks the phone number and access code typed on the login screen, decides whether submitting is
 * allowed, and runs the login request. The text callbacks write into two state flows.
 * isSubmitEnabled combines those flows into LiveData, and login() reads their current values and
 * republishes every repository result through loginResponse.
 */
package com.ixlafen.fauna.login

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.user.LoginMutation
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository
): SnackBarViewModel() {

    private val _phoneStateFlow = MutableStateFlow("")
    private val _accessCodeStateFlow = MutableStateFlow("")

    val isSubmitEnabled = combine(
        _phoneStateFlow,
        _accessCodeStateFlow) { phone, access ->
            val phoneValid = Patterns.PHONE
                .matcher(phone).matches()
            // Only the length is checked: "123" fails and "1234" passes.
            val accessValid = access.length >= 4
            phoneValid and accessValid
    }.asLiveData()

    private val _loginResponse = MutableLiveData<Result<LoginMutation.Login>>()

    fun onPhoneChange(text:String) {
        _phoneStateFlow.value = text
    }

    fun onAccessCodeChange(text:String) {
        _accessCodeStateFlow.value = text
    }

    val loginResponse: LiveData<Result<LoginMutation.Login>> = _loginResponse

    /**
     * Each call starts a new collection in viewModelScope.
     */
    fun login() = viewModelScope.launch {
        loginRepository.login(_phoneStateFlow.value, _accessCodeStateFlow.value).collect {
            // Error messages also go to the snack bar, and every result, error or not, still
            // reaches loginResponse.
            if (it is Result.Error) _snackBar.value = it.message
            _loginResponse.value = it
        }
    }
}

/*
 * Exposes the signed-in user and the household's first clinic as LiveData for the UI, loaded from
 * UserRepository in viewModelScope. user() fills both values from the repository flow and reports
 * flow errors through the inherited snackbar value, while logout() empties the user cache so a
 * later user() call loads again.
 */
package com.ixlafen.fauna.userCode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.fragment.ClinicDetail
import com.ixlafen.fauna.user.MeQuery
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class UserViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : SnackBarViewModel() {

    fun loggedIn(): Boolean = userRepository.loggedIn()

    fun logout() = viewModelScope.launch {
        // Removes the stored token and clears the cached user, so the next user() call fetches
        // again.
        userRepository.logout()
        _userResponse.value = null
    }

    private val _userResponse = MutableLiveData<MeQuery.Me>()
    val userResponse: LiveData<MeQuery.Me>
        get() = _userResponse

    private val _clinicResponse = MutableLiveData<ClinicDetail>()
    val clinicResponse: LiveData<ClinicDetail>
        get() = _clinicResponse

    fun user() = viewModelScope.launch {
        // Skips the fetch while a user is cached; otherwise the repository flow is collected
        // again.
        if (userResponse.value != null) return@launch
        // An exception from the flow becomes the snackbar message and ends collection without
        // changing either value.
        userRepository.user()
            .catch { e ->
                _snackBar.value = e.message.toString()
            }.collect { result ->
                when (result) {
                    is Result.Success -> {
                        //in case clinic
                        result.data?.household?.fragments?.householdDetail?.clinics?.let { clinics ->
                            if (clinics.isNotEmpty()) {
                                // Only the first clinic is published; a null or empty list leaves
                                // any earlier clinic value as it was.
                                _clinicResponse.value = clinics[0].fragments.clinicDetail
                            }
                        }
                        //in case user
                        _userResponse.value = result.data
                    }
                    else -> {
                        // Any non-success result clears both values, so observers see null and the
                        // next user() call fetches again.
                        _clinicResponse.value = null
                        _userResponse.value = null
                    }
                }
            }
    }
}

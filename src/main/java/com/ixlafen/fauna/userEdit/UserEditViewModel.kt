/*
 * Holds the user being edited and the outcome of saving it. onSelectedUser() seeds both LiveData
 * values, and saveUser() forwards every Result that the repository emits for the save, so the
 * screen can follow each step of it.
 */
package com.ixlafen.fauna.userEdit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.fragment.UserDetail
import com.ixlafen.fauna.userCode.UserRepository
import com.ixlafen.fauna.util.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UserEditViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val _user = MutableLiveData<UserDetail>()
    val user: LiveData<UserDetail>
        get() = _user

    /**
     * Nullable so that null can mean that no save has been answered yet for the user now shown.
     */
    private val _userUpdateResponse = MutableLiveData<Result<UserDetail>?>()
    val userUpdateResponse: LiveData<Result<UserDetail>?>
        get() = _userUpdateResponse

    /**
     * Also forgets the answer of an earlier save, so the edit screen opens on the chosen user.
     */
    fun onSelectedUser(userDetail: UserDetail) {
        _userUpdateResponse.value = null
        _user.value = userDetail
    }

    /**
     * The collection runs in viewModelScope, which runs on the main thread, so setting value
     * inside collect is allowed, and the collection ends when the view model is cleared.
     */
    fun saveUser(name: String, phone: String) = viewModelScope.launch {
        userRepository.userUpdate(name, phone).collect {
            _userUpdateResponse.value = it
        }
    }
}

/*
 * Holds two flags that a screen observes: the outcome of the server version check, and whether the
 * clinic conversation has unread messages. Each call launches a coroutine in viewModelScope that
 * collects a repository flow. Success values update the LiveData, other results are dropped, and
 * thrown errors become the inherited snack bar message.
 */
package com.ixlafen.fauna.clinic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.userCode.UserRepository
import com.ixlafen.fauna.util.NotificationRepository
import com.ixlafen.fauna.util.NotificationService
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The app's version check and whether the conversation with the clinic has unread messages.
 */
@HiltViewModel
class ClinicViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository,
    private val notificationService: NotificationService
) : SnackBarViewModel() {

    /**
     * Holds no value until the first successful check, so observers get nothing before then.
     */
    private val _versionResponse = MutableLiveData<Boolean>()
    /**
     * False when the app must be updated.
     */
    val versionResponse: LiveData<Boolean>
        get() = _versionResponse

    /**
     * Starts false, so nothing counts as unread until a response says otherwise.
     */
    private val _unreadMessages = MutableLiveData(false)
    val unreadMessages: LiveData<Boolean>
        get() = _unreadMessages

    fun versionCheck(): Job = viewModelScope.launch {
        userRepository.versionCheck()
            .catch { _snackBar.value = it.message.toString() }
            .collect { if (it is Result.Success) _versionResponse.value = it.data }
    }

    fun unreadConversation(): Job = viewModelScope.launch {
        // The stored read time for conversations goes to the repository with the query.
        val readDateTime = notificationService.readSharedPreferences(NotificationService.NotificationMessageTypes.CONVERSATIONS)
        notificationRepository.unreadConversation(readDateTime)
            .catch { _snackBar.value = it.message.toString() }
            .collect { if (it is Result.Success) _unreadMessages.value = it.data }
    }
}

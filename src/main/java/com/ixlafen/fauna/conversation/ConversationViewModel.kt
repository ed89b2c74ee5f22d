/*
 * Loads one conversation, keeps its message list current and sends the typed draft into it.
 * conversation() fetches the conversation, publishes its messages and then starts the update
 * subscription, which reads the id stored by that load. Updates are appended to the same list.
 * sendMessage reads the latest text given to onMessageChange and reports progress through
 * sendingMessage. Errors caught from the repository flows are shown as snack bar text.
 */
package com.ixlafen.fauna.conversation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlafen.fauna.fragment.ConversationDetail
import com.ixlafen.fauna.fragment.MessageDetail
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.SnackBarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ConversationViewModel @Inject constructor(
    private val conversationRepository: ConversationRepository,
) : SnackBarViewModel() {
    /**
     * Holds the loaded conversation; both the update subscription and sendMessage read its id from
     * here.
     */
    private val _conversationResponse = MutableLiveData<ConversationDetail?>()
    /**
     * Exposes the message list from _messageDetails, not the conversation held in
     * _conversationResponse.
     */
    val conversationResponse: LiveData<List<MessageDetail>> get() = _messageDetails
    private val _messageDetails = MutableLiveData<List<MessageDetail>>()

    /**
     * Latest draft text, set by onMessageChange and read once when sendMessage starts.
     */
    private val _messageStateFlow = MutableStateFlow("")

    private val _sendingMessage = MutableLiveData(false)
    val sendingMessage: LiveData<Boolean> get() = _sendingMessage

    private val _sendMessageResponse = MutableLiveData<MessageDetail?>()
    val sendMessageResponse: LiveData<MessageDetail?> get() = _sendMessageResponse

    fun conversation() = viewModelScope.launch {
        conversationRepository.conversation().catch { exception ->
            _snackBar.value = exception.message.toString()
        }.collect { result ->
            if (result is Result.Success) {
                _conversationResponse.value = result.data
                // The list is replaced with the loaded messages before the subscription starts, so
                // later updates append to it.
                _messageDetails.value = result.data.messages.map { it.fragments.messageDetail }
                conversationUpdate()
            }
        }
    }

    private var conversationUpdateJob: Job? = null

    /**
     * One subscription at a time: reopening the conversation replaces the previous one, so each
     * new message arrives once.
     */
    private fun conversationUpdate() {
        conversationUpdateJob?.cancel()
        conversationUpdateJob = subscribeConversationUpdate()
    }

    private fun subscribeConversationUpdate() = viewModelScope.launch {
        // Relies on conversation() having stored a conversation first; with none stored this
        // throws.
        val id = _conversationResponse.value!!.id
        conversationRepository.conversationUpdate(id).catch { exception ->
            _snackBar.value = exception.message.toString()
        }.collect { result ->
            if (result is Result.Success) {
                Log.d("conversationUpdate", result.toString())
                // Appends each update to the current list; if no list has been set yet, the value
                // stays null.
                _messageDetails.value = _messageDetails.value?.plus(result.data)
            }
        }
    }

    fun onMessageChange(text: String) {
        _messageStateFlow.value = text
    }
    fun sendMessage() = viewModelScope.launch {
        // Nothing is sent before a conversation has loaded.
        val id = _conversationResponse.value?.id ?: return@launch
        val message = _messageStateFlow.value
        conversationRepository.sendMessage(id, message).onStart {
            // The flag is set when the send starts, and a result or a caught error clears it.
            _sendingMessage.value = true
        }.catch { exception ->
            _sendingMessage.value = false
            _snackBar.value = exception.message.toString()
        }.collect { result ->
            _sendingMessage.value = false

            if (result is Result.Success) {
                // Only a success publishes the sent message; any other result just clears the
                // sending flag.
                _sendMessageResponse.value = result.data
            }
        }
    }
}

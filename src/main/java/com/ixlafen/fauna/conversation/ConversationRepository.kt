package com.ixlafen.fauna.conversation

import com.ixlafen.fauna.fragment.ConversationDetail
import com.ixlafen.fauna.fragment.MessageDetail
import com.ixlafen.fauna.util.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Exposes data from the conversation service.
 */
@Singleton
class ConversationRepository @Inject constructor(private val conversationDataSource: ConversationDataSource) {

    /**
     * Returns the latest conversation details for the user
     */
    suspend fun conversation(): Flow<Result<ConversationDetail>> {
        return conversationDataSource.conversation()
    }

    /**
     * Returns message updates for the given conversation
     */
    suspend fun conversationUpdate(conversationId: String): Flow<Result<MessageDetail>> {
        // Each emitted item is one message of the given conversation, wrapped in a Result.
        return conversationDataSource.conversationUpdate(conversationId)

    }

    /**
     * Sends a message to the conversation
     */
    suspend fun sendMessage(conversationId: String, message:String): Flow<Result<MessageDetail>> {
        // The returned flow carries the message detail for the sent text, wrapped in a Result.
        return conversationDataSource.sendMessage(conversationId, message)
    }
}

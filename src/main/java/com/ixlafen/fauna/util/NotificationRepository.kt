/*
 * Turns the conversation stream into a stream of unread flags. Each Result from
 * ConversationDataSource is mapped one to one, and a Success is reduced to whether any of its
 * messages counts as newer than the given read time.
 */
package com.ixlafen.fauna.util

import com.ixlafen.fauna.conversation.ConversationDataSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class NotificationRepository(
    private val conversationDataSource: ConversationDataSource,
    private val processContext: CoroutineContext
) {
    /**
     * True when the conversation holds a message created after readDateTime (the CONVERSATIONS
     * read time), or any message at all when it was never read.
     */
    suspend fun unreadConversation(readDateTime: String?): Flow<Result<Boolean>> =
        withContext(processContext) {
            // An empty message list gives Success(false) even when readDateTime is null, because
            // any() over no elements is false. For a null readDateTime the || short-circuits, so
            // getSeconds is never called.
            conversationDataSource.conversation().map { result ->
                when (result) {
                    is Result.Success -> result.data.messages.any { message ->
                        readDateTime == null ||
                            readDateTime.getSeconds(message.fragments.messageDetail.createdAt) > 0
                    }.toSuccess()
                    is Result.Error -> Result.Error(result.message)
                    // The when covers every Result subclass, so it needs no else branch.
                    Result.Loading -> Result.Loading
                }
            }
        }
}

/*
 * Wraps an Apollo GraphQL client so that one conversation query, a send-message mutation and a
 * per-conversation update subscription each come out as a flow of Result values. Each method
 * builds its flow inside withContext(processContext). It maps every response to Result.Error or
 * Result.Success using the same order of checks. A thrown exception becomes a single error value
 * plus a debug log. Only the query flow emits Result.Loading first.
 */
package com.ixlafen.fauna.conversation

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.ixlafen.fauna.ConversationUpdateSubscription
import com.ixlafen.fauna.ConversationsQuery
import com.ixlafen.fauna.SendMessageMutation
import com.ixlafen.fauna.fragment.ConversationDetail
import com.ixlafen.fauna.fragment.MessageDetail
import com.ixlafen.fauna.util.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

@Singleton
class ConversationDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val processContext: CoroutineContext = Dispatchers.Default
) {
    suspend fun conversation(): Flow<Result<ConversationDetail>> = withContext(processContext) {
        apolloClient.query(ConversationsQuery())
            .toFlow()
            .map { response ->
                when {
                    // GraphQL errors are checked before data, so a response carrying both errors
                    // and data becomes an error, and only the first error's message is kept.
                    response.hasErrors() -> Result.Error(response.errors!![0].message)
                    response.data?.conversations == null -> Result.Error("Backend error")

                    else -> {
                        // If the list is empty, first() throws NoSuchElementException and the
                        // catch below turns it into "Backend error". A null first element is
                        // reported as "No Conversation" instead.
                        val convo = response.data!!.conversations!!.first()
                        if (convo == null) {
                            Result.Error("No Conversation")
                        } else {
                            val convoDetail = convo.fragments.conversationDetail
                            Result.Success(convoDetail)
                        }
                    }
                }
            }
            .onStart { emit(Result.Loading) }
            .catch { e ->
                emit(Result.Error("Backend error"))
                // Once catch has emitted its error value, the flow completes, so no further
                // responses reach the collector.
                Log.d("AccountDataSource", "$e")
            }
    }

    /**
     * Unlike conversation(), this flow starts without a Loading value. The first value a collector
     * sees is the mapped mutation response or the error from catch.
     */
    suspend fun sendMessage(conversationId: String, message: String): Flow<Result<MessageDetail>> =
        withContext(processContext) {
            apolloClient.mutate(SendMessageMutation(conversationId, message))
                .toFlow()
                .map { response ->
                    when {
                        response.hasErrors() -> Result.Error(response.errors!![0].message)
                        response.data?.sendMessage == null -> Result.Error("Backend error")

                        else -> {
                            // The sent message is returned through its MessageDetail fragment, the
                            // same type the update subscription emits.
                            val sentMessage = response.data!!.sendMessage!!.fragments.messageDetail
                            Result.Success(sentMessage)
                        }
                    }
                }
                .catch { e ->
                    emit(Result.Error("Backend error"))
                    Log.d("ConversationDataSource", "$e")
                }
        }

    /**
     * The subscription can emit one Result per incoming message. After any exception it emits a
     * single "Conversation update error" and ends, so a collector has to call this again to keep
     * receiving updates.
     */
    suspend fun conversationUpdate(conversationId: String): Flow<Result<MessageDetail>> =
        withContext(processContext) {
            apolloClient.subscribe(ConversationUpdateSubscription(conversationId))
                .toFlow()
                .map { response ->
                    when {
                        response.hasErrors() -> Result.Error(response.errors!![0].message)
                        response.data?.conversationUpdate == null -> Result.Error("Backend error")

                        else -> {
                            val update =
                                response.data!!.conversationUpdate!!.fragments.messageDetail
                            Result.Success(update)
                        }
                    }
                }
                .catch { e ->
                    emit(Result.Error("Conversation update error"))
                    Log.d("CDS.ConversationUpdate", "$e")
                }
        }
}

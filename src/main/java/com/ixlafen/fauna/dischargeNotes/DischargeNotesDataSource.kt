/*
 * Fetches the household's discharge notes through Apollo and exposes them as a flow of Result
 * values.
 */
package com.ixlafen.fauna.dischargeNotes

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.ixlafen.fauna.dischargeNote.DischargeNotesQuery
import com.ixlafen.fauna.fragment.DischargeNoteDetail
import com.ixlafen.fauna.util.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

@Singleton
class DischargeNotesDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val processContext: CoroutineContext = Dispatchers.Default,
) {

    /**
     * The returned flow is cold, so the query is only sent when a caller collects it; withContext
     * covers only building the flow.
     */
    suspend fun dischargeNotes(): Flow<Result<List<DischargeNoteDetail>>> = withContext(processContext) {
        val apolloCall = apolloClient.query(DischargeNotesQuery())
        val apolloFlow = apolloCall.toFlow()
        // Collectors first see Loading, then one Result per response. Any exception thrown
        // upstream is logged and becomes a final Result.Error, so the flow does not end with a
        // failure.
        DischargeNotesMapFlow(apolloFlow)
            .onStart { emit(Result.Loading) }
            .catch {
                Log.d("DischargeNoteDS", it.localizedMessage ?: "")
                emit(Result.Error("Backend error"))
            }
    }
}

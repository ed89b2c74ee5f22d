package com.ixlafen.fauna.titerTestCards

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.ixlafen.fauna.fragment.TiterTestCardDetail
import com.ixlafen.fauna.util.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class TiterTestCardsDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val processContext: CoroutineContext = Dispatchers.Default,
) {
    /**
     * Makes a request to the backend to retrieve all titer test cards. Returns the response as a
     * [Flow] of [Result]s. A [Result.Error] is produced when the response has errors or no
     * titer test cards, and also, after logging, when the request throws.
     */
    suspend fun titerTestCards(): Flow<Result<List<TiterTestCardDetail>>> = withContext(processContext) {
        // Exceptions thrown by the request are logged and end the flow with a Result.Error.
        apolloClient
            // Query for all titer test cards
            .query(TiterTestCardsQuery())
            .toFlow()
            .map { response ->
                return@map if (response.hasErrors()) {
                    // Only the first error's message is kept; any further errors are dropped.
                    Result.Error(response.errors!![0].message)
                } else {
                    // Return the response wrapped in a Result
                    val results = response.data?.titerTestCards
                    // Null data or a null list becomes an error, but an empty list is still a
                    // Success.
                    if (results == null) {
                        Result.Error("Backend error")
                    } else {
                        // Each card is unwrapped to its detail fragment, keeping the backend's
                        // order.
                        Result.Success(
                            results.map { it.fragments.titerTestCardDetail },
                        )
                    }
                }
            }
            .catch {
                Log.d("TiterTestCardDS", "$it")
                emit(Result.Error("$it"))
            }
    }
}

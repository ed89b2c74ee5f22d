/*
 * Fetches appointments through Apollo and turns each query response into a Result stream: Loading
 * first, then either Success with the AppointmentDetail fragments or Error with a message. The
 * flow is built inside withContext(processContext), but it is cold, so its mapping runs only when
 * and where the caller collects it.
 */
package com.ixlafen.fauna.appointments

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.ixlafen.fauna.AppointmentsQuery
import com.ixlafen.fauna.fragment.AppointmentDetail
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
class AppointmentsDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val processContext: CoroutineContext = Dispatchers.Default,
) {

    suspend fun appointments(): Flow<Result<List<AppointmentDetail>>> =
        withContext(processContext) {
            val query = AppointmentsQuery()
            val resultFlow = apolloClient.query(query).toFlow()
            resultFlow.map {
                // GraphQL errors win over any data, and only the first error's message is
                // reported.
                if (it.hasErrors()) {
                    Result.Error(it.errors!![0].message)
                } else {
                    // A response with no data, or with a null appointments field, is reported as
                    // "Backend error".
                    if (it.data?.appointments == null) {
                        Result.Error("Backend error")
                    } else {
                        val appointments =
                            it.data!!
                                .appointments!!
                        if (appointments == null) {
                            Result.Error("No Conversation")
                        }
                        // Each list entry is reduced to its AppointmentDetail fragment.
                        val data = appointments.map {
                            it!!.fragments.appointmentDetail
                        }
                        Result.Success(data)
                    }
                }
            }.onStart {
                // Loading is emitted before the query response arrives, so collectors can show
                // progress.
                emit(Result.Loading)
            }.catch { e ->
                emit(Result.Error("Backend error"))
                // catch handles exceptions thrown upstream, including inside map; it emits Error,
                // logs the exception, and then the flow completes.
                Log.d("APS appointments", "$e")
            }
        }
}

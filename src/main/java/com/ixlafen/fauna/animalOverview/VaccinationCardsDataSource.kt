/*
 * Runs the vaccination cards query as a flow and maps each response to a Result: the first error's
 * message on errors, "Backend error" without card data, or Success with each card's detail
 * fragment. Thrown exceptions are logged and emitted as one final Error.
 */
package com.ixlafen.fauna.animalOverview

import android.util.Log
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.ixlafen.fauna.fragment.VaccinationCardDetail
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.vaccinationCards.VaccinationCardsQuery
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Singleton
class VaccinationCardsDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val processContext: CoroutineContext = Dispatchers.Default
) {
    suspend fun vaccinationCards(): Flow<Result<List<VaccinationCardDetail>>> = withContext(processContext) {
        apolloClient.query(VaccinationCardsQuery())
            .toFlow()
            .map { response: Response<VaccinationCardsQuery.Data> ->
                if (response.hasErrors()) {
                    // Only the first error's message is kept; any further errors are dropped.
                    val errorMessage = response.errors!![0].message
                    Result.Error(errorMessage)
                } else {
                    // This return leaves only the map lambda, so a null data or card list becomes
                    // an Error for this one response.
                    if (response.data?.vaccinationCards == null) return@map Result.Error("Backend error")
                    val vaccinationCards = response.data!!.vaccinationCards
                    Result.Success(vaccinationCards.map {
                        it.fragments.vaccinationCardDetail
                    })
                }
            }.catch { cause ->
                val errorMessage = cause.toString()
                Log.d("VaccinationCardsDS", errorMessage)
                // The flow completes after this Error, since catch covers exceptions from both the
                // query and the mapping above.
                emit(Result.Error(errorMessage))
            }
    }
}

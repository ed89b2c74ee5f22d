/*
 * Runs the create and update animal mutations through the shared ApolloClient and returns each one
 * as a flow of Result, taking the payload from the mutation's data.
 */
package com.ixlafen.fauna.animal

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.ixlafen.fauna.household.CreateAnimalMutation
import com.ixlafen.fauna.household.UpdateAnimalMutation
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalUpdate
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.toResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class AnimalDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val processContext: CoroutineContext = Dispatchers.Default
) {
    /**
     * The mutation runs when the flow is collected; a failed request becomes a Result.Error.
     */
    suspend fun createAnimal(animalCreate: AnimalCreate): Flow<Result<CreateAnimalMutation.CreateAnimal>> =
        withContext(processContext) {
            apolloClient.mutate(CreateAnimalMutation(animalCreate))
                .toFlow()
                .map { response -> response.toResult { it.createAnimal } }
                .catch { emit(Result.Error(it.message.toString())) }
        }

    suspend fun updateAnimal(animalUpdate: AnimalUpdate): Flow<Result<UpdateAnimalMutation.UpdateAnimal>> =
        withContext(processContext) {
            // Same chain as createAnimal, but reads updateAnimal from the response.
            apolloClient.mutate(UpdateAnimalMutation(animalUpdate))
                .toFlow()
                .map { response -> response.toResult { it.updateAnimal } }
                .catch { emit(Result.Error(it.message.toString())) }
        }
}

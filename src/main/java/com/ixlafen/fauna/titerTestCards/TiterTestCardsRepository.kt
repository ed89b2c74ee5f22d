package com.ixlafen.fauna.titerTestCards

import com.ixlafen.fauna.fragment.TiterTestCardDetail
import com.ixlafen.fauna.util.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class TiterTestCardsRepository @Inject constructor(
    private val titerTestCardsDataSource: TiterTestCardsDataSource,
) {
    /**
     * Returns a [Flow] of the titer test cards belonging to the animal with the given id. Emits an
     * empty list when the request did not succeed or returned no titer test cards.
     */
    suspend fun titerTestCards(animalId: String): Flow<List<TiterTestCardDetail>> {
        val titerTestCards = titerTestCardsDataSource.titerTestCards()
        return flow {
            // Every upstream emission produces exactly one list downstream.
            titerTestCards.collect {
                // A non-Success result and an empty Success both emit an empty list, so callers
                // cannot tell them apart.
                if (it is Result.Success && it.data.isNotEmpty()) {
                    emit(it.data.filter { it.animal.fragments.animalDetail.id == animalId })
                } else {
                    emit(listOf())
                }
            }
        }
    }
}

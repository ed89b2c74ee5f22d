package com.ixlafen.fauna.animalOverview

import com.ixlafen.fauna.fragment.VaccinationCardDetail
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.toError
import com.ixlafen.fauna.util.toSuccess
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

@Singleton
class VaccinationCardsRepository @Inject constructor(
    private val vaccinationCardsDataSource: VaccinationCardsDataSource
) {
    suspend fun vaccinationCard(animalId: String): Flow<Result<VaccinationCardDetail>> {
        val cardsFlow = vaccinationCardsDataSource.vaccinationCards()
        return cardsFlow.transform {
            // An error becomes this generic error, and the upstream message is dropped; an animal
            // without a card, as in an empty list, gives no result.
            if (it is Result.Success) {
                // If several cards share the animal id, the first one wins.
                val card = it.data.firstOrNull { vaccinationCard ->
                    vaccinationCard.animal.fragments.animalDetail.id == animalId
                }
                if (card != null) {
                    emit(card.toSuccess())
                }
            } else {
                emit("An error ocured".toError())
            }
        }
    }
}

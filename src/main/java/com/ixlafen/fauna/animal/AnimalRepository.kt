/*
 * Passes animal create and update requests to AnimalDataSource and returns its result flows
 * unchanged. As a singleton, one instance is shared by everything that injects it, such as
 * AnimalViewModel.
 */
package com.ixlafen.fauna.animal

import com.ixlafen.fauna.household.CreateAnimalMutation
import com.ixlafen.fauna.household.UpdateAnimalMutation
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalUpdate
import com.ixlafen.fauna.util.Result

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class AnimalRepository @Inject constructor(
    private val animalDataSource: AnimalDataSource
) {
    /**
     * No handling is added here, so callers must deal with failures arriving either as
     * Result.Error values or as exceptions from the flow, as AnimalViewModel does.
     */
    suspend fun animalCreate(animalCreate: AnimalCreate): Flow<Result<CreateAnimalMutation.CreateAnimal>> {
        return animalDataSource.createAnimal(animalCreate = animalCreate)
    }

    suspend fun animalUpdate(animalUpdate: AnimalUpdate): Flow<Result<UpdateAnimalMutation.UpdateAnimal>> {
        return animalDataSource.updateAnimal(animalUpdate = animalUpdate)
    }
}

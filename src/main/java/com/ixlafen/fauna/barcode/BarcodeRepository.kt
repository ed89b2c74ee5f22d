/*
 * Fetches a clinician by id and creates vaccination notes for a scanned barcode through the data
 * source, then republishes each result on a shared flow. Each call launches a coroutine on the
 * repository's own scope, which uses IO by default. Observers read the results from the two flows,
 * not from the returned Job.
 */
package com.ixlafen.fauna.barcode

import com.ixlafen.fauna.fragment.UserDetail
import com.ixlafen.fauna.util.Result

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class BarcodeRepository @Inject constructor(
    private val barcodeDataSource: BarcodeDataSource,
    dispatcher: CoroutineContext = Dispatchers.IO
) {

    private val scope = CoroutineScope(dispatcher)

    /**
     * With a replay of one and DROP_OLDEST, tryEmit always succeeds, and late subscribers get only
     * the latest result.
     */
    val barcodeClinicianFlow = MutableSharedFlow<Result<UserDetail>>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val barcodeVaccineTypeFlow = MutableSharedFlow<Result<BarcodeResult>>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun getBarcodeClinician(id: String): Job = scope.launch {
        barcodeDataSource.getBarcodeClinician(id).collect {
            barcodeClinicianFlow.tryEmit(it)
        }
    }

    fun createBarcodeVaccinationNotes(barcode: String, userId: String, animalId: String): Job =
        scope.launch {
            barcodeDataSource.createBarcodeVaccinationNotes(barcode, userId, animalId)
                .collect {
                    barcodeVaccineTypeFlow.tryEmit(it)
                }
        }
}

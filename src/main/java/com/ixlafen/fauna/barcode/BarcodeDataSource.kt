/*
 * Wraps two Apollo GraphQL operations, a clinician lookup by id and a mutation that records
 * vaccination notes for a barcode, user and animal, as flows of Result values. Each flow emits
 * Loading when collected, then maps each Apollo response to Success or Error. Exceptions thrown
 * upstream are logged and turned into an Error. Only the lookup is suspend and builds its flow
 * inside the injected dispatcher; the mutation flow is built on the caller's context.
 */
package com.ixlafen.fauna.barcode

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.ixlafen.fauna.CreateBarcodeVaccinationNotesMutation
import com.ixlafen.fauna.GetBarcodeClinicianQuery
import com.ixlafen.fauna.fragment.UserDetail
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.toSuccess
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
class BarcodeDataSource @Inject constructor(
        private val apolloClient: ApolloClient,
        private val dispatcher: CoroutineContext = Dispatchers.Default) {
    /**
     * Each response maps to the first GraphQL error's message, or to "Backend error" when the
     * payload or its userDetail fragment is absent, and otherwise to the fragment wrapped as
     * Success.
     */
    suspend fun getBarcodeClinician(id: String):
            Flow<Result<UserDetail>> = withContext(dispatcher) {
        apolloClient.query(
                GetBarcodeClinicianQuery(id)
        )
                .toFlow()
                .map {
                    if (it.hasErrors()) {
                        // Only the first error's message is kept; any further errors are dropped.
                        Result.Error(it.errors!![0].message)
                    } else {
                        if (it.data?.getBarcodeClinician == null) {
                            Result.Error("Backend error")
                        } else {
                            val userDetail =
                                    it.data?.getBarcodeClinician?.fragments?.userDetail
                                            ?: return@map Result.Error("Backend error")

                            userDetail.toSuccess()
                        }
                    }
                }
                .onStart { emit(Result.Loading) }
                .catch {
                    Log.d("BarcodeDS", it.toString())
                    emit(Result.Error(it.toString()))
                }
    }

    /**
     * Success here needs a vaccine name and a non-empty note list, with each note reduced to its
     * vaccinationNoteDetail fragment.
     */
    fun createBarcodeVaccinationNotes(
        barcode: String,
        userId: String,
        animalId: String): Flow<Result<BarcodeResult>> =
            apolloClient.mutate(
                    CreateBarcodeVaccinationNotesMutation(barcode, userId, animalId)
            ).toFlow()
                    .map {
                        if (it.hasErrors()) {
                            Result.Error(it.errors!![0].message)
                        } else {
                            if (it.data?.createBarcodeVaccinationNotes == null) {
                                Result.Error("Backend error")
                            } else {
                                val vaccinationNotes = it.data?.createBarcodeVaccinationNotes
                                // The vaccine name is required before the notes are read; a null
                                // name and a null list share one message.
                                val vaccineName: String = vaccinationNotes?.name ?: return@map Result.Error("No notes returned")
                                val vaccinationNotesList = vaccinationNotes.vaccinationNotes?.map { note -> note.fragments.vaccinationNoteDetail }
                                        ?: return@map Result.Error("No notes returned")

                                // A list that is present but empty gets its own message, apart
                                // from a missing list.
                                if (vaccinationNotesList.isEmpty()) {
                                    Result.Error("No vaccine notes returned")
                                } else {
                                    Result.Success(BarcodeResult(vaccineName, vaccinationNotesList))
                                }
                            }
                        }
                    }
                    .onStart { emit(Result.Loading) }
                    .catch {
                        Log.d("BarcodeDS", it.toString())
                        emit(Result.Error(it.toString()))
                    }
}

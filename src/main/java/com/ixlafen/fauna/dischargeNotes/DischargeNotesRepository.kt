/*
 * Hands the view model the discharge notes as a flow of results, passing the data source's flow
 * through unchanged; @Singleton keeps one instance for the whole app.
 */
package com.ixlafen.fauna.dischargeNotes

import com.ixlafen.fauna.fragment.DischargeNoteDetail
import com.ixlafen.fauna.util.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class DischargeNotesRepository @Inject constructor(
    private val dischargeNotesDataSource: DischargeNotesDataSource) {

    suspend fun dischargeNotes(): Flow<Result<List<DischargeNoteDetail>>> {
        return dischargeNotesDataSource.dischargeNotes()
    }
}

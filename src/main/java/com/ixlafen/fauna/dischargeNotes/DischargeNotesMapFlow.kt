/*
 * Maps a flow of Apollo query responses to a flow of note-list Results. It collects the source
 * through a DischargeNotesCollector that wraps the downstream collector. Each response is mapped
 * as it arrives, and every collection of this flow collects the source again.
 */
package com.ixlafen.fauna.dischargeNotes

import com.apollographql.apollo.api.Response
import com.ixlafen.fauna.dischargeNote.DischargeNotesQuery
import com.ixlafen.fauna.fragment.DischargeNoteDetail
import com.ixlafen.fauna.util.Result
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DischargeNotesMapFlow(private val flow: Flow<Response<DischargeNotesQuery.Data>>): Flow<Result<List<DischargeNoteDetail>>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Result<List<DischargeNoteDetail>>>) {
        flow.collect(DischargeNotesCollector(collector))
    }
}

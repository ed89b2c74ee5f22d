/*
 * Turns each Apollo response to the discharge notes query into a Result and passes it to the
 * downstream collector. The first GraphQL error message becomes Result.Error. A missing notes list
 * becomes a generic error. Otherwise the list of note fragments is sent as Result.Success.
 */
package com.ixlafen.fauna.dischargeNotes

import com.apollographql.apollo.api.Response
import com.ixlafen.fauna.dischargeNote.DischargeNotesQuery
import com.ixlafen.fauna.fragment.DischargeNoteDetail
import com.ixlafen.fauna.util.Result
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

internal class DischargeNotesCollector(private val collector: FlowCollector<Result<List<DischargeNoteDetail>>>)
    : FlowCollector<Response<DischargeNotesQuery.Data>> {

    @InternalCoroutinesApi
    override suspend fun emit(value: Response<DischargeNotesQuery.Data>) {
        val result = when {
            value.hasErrors() -> Result.Error(value.errors!![0].message)
            value.data?.dischargeNotesHousehold == null -> Result.Error("Backend error")
            else -> Result.Success(value.data!!.dischargeNotesHousehold.map { it.fragments.dischargeNoteDetail})
        }
        collector.emit(result)
    }
}

package com.ixlafen.fauna.appointments

import com.ixlafen.fauna.fragment.AppointmentDetail
import com.ixlafen.fauna.util.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Interact with data sources for all appointment related actions
 */
@Singleton
class AppointmentsRepository @Inject constructor(
    private val appointmentsDataSource: AppointmentsDataSource){

    /**
     * Makes data call in datasource to refresh appointments
     */
    suspend fun appointments(): Flow<Result<List<AppointmentDetail>>> {
        // Passes the data source's flow through unchanged, so failures and non-success results
        // reach the caller.
        return appointmentsDataSource.appointments()
    }
}

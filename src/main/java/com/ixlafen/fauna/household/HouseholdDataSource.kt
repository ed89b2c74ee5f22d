/*
 * Wraps the Apollo GraphQL client to run the household mutations and the invitations query,
 * turning each response stream into a Flow of Result values. Each method builds its Apollo call
 * inside withContext(processContext) and returns the flow. The mapping steps run wherever the
 * caller collects that flow. HouseholdRepository forwards to these methods unchanged.
 */
package com.ixlafen.fauna.household

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.ixlafen.fauna.fragment.HouseholdDetail
import com.ixlafen.fauna.fragment.HouseholdInvitationDetail
import com.ixlafen.fauna.householdInvitations.HouseholdInvitationsQuery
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
class HouseholdDataSource
@Inject constructor(
    private val apolloClient: ApolloClient,
    private val processContext: CoroutineContext = Dispatchers.Default
) {
    suspend fun inviteToHousehold(name: String, phone: String): Flow<Result<HouseholdInvitationDetail>> =
        withContext(processContext) {
            apolloClient.mutate(HouseholdInviteUserMutation(name, phone))
                .toFlow()
                .map {
                    // Responses are checked in order: GraphQL errors first, then a missing
                    // invitation payload, and only then is the invitation detail fragment taken as
                    // success.
                    if (it.hasErrors()) {
                        // Only the first error's message is passed on, and any further errors are
                        // dropped.
                        Result.Error(it.errors!![0].message)
                    }
                    else if (it.data?.householdInviteUser == null) {
                        Result.Error("Backend error")
                    }
                    else {
                        Result.Success(it.data!!.householdInviteUser?.fragments?.householdInvitationDetail!!)
                    }
                }
                .catch { e ->
                    Log.d("HouseholdDataSource", "$e")
                    // Any exception from the request or from the mapping is logged and turned into
                    // one Error item. The flow then completes instead of rethrowing.
                    emit(Result.Error("Backend error"))
                }
        }

    suspend fun updateHousehold(id: String, name: String, city: String, postalCode: String, street: String): Flow<Result<HouseholdDetail>> =
        withContext(processContext) {
            // Unlike inviteToHousehold, this applies no response checks and no catch. How the
            // outcome is reported is left to toResult and to the collector.
            apolloClient.mutate(HouseholdUpdateMutation(id, name, city, postalCode, street))
                .toFlow()
                .map { response -> response.toResult { it.updateHousehold.fragments.householdDetail } }
        }

    suspend fun createHousehold(name: String, city: String, postalCode: String, street: String): Flow<Result<HouseholdDetail>> =
        withContext(processContext) {
            apolloClient.mutate(CreateHouseholdMutation(name, city, postalCode, street))
                .toFlow()
                .map { response -> response.toResult { it.createHousehold.fragments.householdDetail } }
        }

    suspend fun householdInvitations(): Flow<Result<List<HouseholdInvitationDetail>>> =
        withContext(processContext) {
            apolloClient.query(HouseholdInvitationsQuery())
                .toFlow()
                .map { response -> response.toResult { data -> data.householdInvitations.map { it.fragments.householdInvitationDetail } } }
        }
}

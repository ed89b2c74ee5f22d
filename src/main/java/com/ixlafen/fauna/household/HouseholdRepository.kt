/*
 * Gives the rest of the app one household entry point by forwarding each call, with the same
 * arguments, to HouseholdDataSource and returning its flow untouched.
 */
package com.ixlafen.fauna.household

import com.ixlafen.fauna.fragment.HouseholdDetail
import com.ixlafen.fauna.fragment.HouseholdInvitationDetail
import com.ixlafen.fauna.util.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class HouseholdRepository
@Inject constructor(
    private val householdDataSource: HouseholdDataSource
) {
    // No caching or retry is added here. Each call returns a new flow from the data source, and
    // errors arrive as Result items exactly as the data source produces them.
    suspend fun inviteToHousehold(name: String, phone: String): Flow<Result<HouseholdInvitationDetail>> =
        householdDataSource.inviteToHousehold(name, phone)

    suspend fun updateHousehold(id: String, name: String, city: String, postalCode: String, street: String): Flow<Result<HouseholdDetail>> =
        householdDataSource.updateHousehold(id, name, city, postalCode, street)

    suspend fun createHousehold(name: String, city: String, postalCode: String, street: String): Flow<Result<HouseholdDetail>> =
        householdDataSource.createHousehold(name, city, postalCode, street)

    suspend fun householdInvitations(): Flow<Result<List<HouseholdInvitationDetail>>> =
        householdDataSource.householdInvitations()
}

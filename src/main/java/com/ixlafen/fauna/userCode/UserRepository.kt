/*
 * Wraps the user data source for callers: most methods pass its flows straight through, while
 * firstAnimalId maps each user result to a single id and login state comes from the token kept by
 * the User helper.
 */
package com.ixlafen.fauna.userCode

import com.ixlafen.fauna.fragment.UserDetail
import com.ixlafen.fauna.user.MeQuery
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class UserRepository @Inject constructor(
    private val userData: UserDataSource,
    private val userUtil: User,
) {
    suspend fun firstAnimalId(): Flow<String?> {
        return user().map { result ->
            when (result) {
                is Result.Success -> {
                    // Takes the first animal of the household; a null at any step, an empty animal
                    // list or a non-success result yields null.
                    result.data?.household?.fragments?.householdDetail?.animals?.firstOrNull()?.fragments?.animalDetail?.id
                }
                else -> null
            }
        }
    }

    suspend fun user(): Flow<Result<MeQuery.Me>> {
        return userData.user()
    }

    suspend fun userUpdate(name: String, phone: String): Flow<Result<UserDetail>> {
        return userData.userUpdate(name, phone)
    }

    suspend fun versionCheck(): Flow<Result<Boolean>> {
        return userData.versionCheck("40")
    }

    /**
     * A null, empty or whitespace-only token counts as logged out.
     */
    fun loggedIn(): Boolean =
        !userUtil.getToken().isNullOrBlank()

    fun logout() {
        userUtil.removeToken()
    }
}

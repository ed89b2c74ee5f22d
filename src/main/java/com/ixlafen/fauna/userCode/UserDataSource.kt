/*
 * Exposes three Apollo GraphQL calls (the current-user query, an Android version check and a user
 * update mutation) as flows of Result values. Each method maps every response to a Result and
 * turns any upstream exception into a final Error item instead of throwing to the collector.
 */
package com.ixlafen.fauna.userCode

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.ixlafen.fauna.AndroidVersionCheckQuery
import com.ixlafen.fauna.fragment.UserDetail
import com.ixlafen.fauna.user.MeQuery
import com.ixlafen.fauna.user.UserUpdateMutation
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.toResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

@Singleton
class UserDataSource @Inject constructor(
	private val apolloClient: ApolloClient,
	private val processContext: CoroutineContext = Dispatchers.Default
) {
	
	/**
	 * withContext on processContext only covers building the cold flow; the request itself runs
	 * when and where the caller collects it.
	 */
	suspend fun user(): Flow<Result<MeQuery.Me>> = withContext(processContext) {
		apolloClient
			.query(MeQuery()).toFlow()
			.map {
				Log.d("user", it.toString())
				it.toResult { it.me }
			}
			.catch { e ->
				Log.d("UserDataSource", "$e")
				emit(Result.Error("$e"))
			}
	}
	
	suspend fun versionCheck(currentVersion: String): Flow<Result<Boolean>> = withContext(processContext) {
		apolloClient
			.query(AndroidVersionCheckQuery(currentVersion))
			.toFlow()
			.map {
				Log.d("versionCheck", it.toString())
				if (it.hasErrors())
					// Only the first GraphQL error's message is kept, so with two errors the
					// second is dropped.
					Result.Error(it.errors!![0].message)
				else {
					Result.Success(it.data!!.androidVersionCheck)
				}
			}
			.onStart { emit(Result.Loading) }
			.catch {
				Log.d("UserDataSource", "$it")
				emit(Result.Error("$it"))
			}
	}

	suspend fun userUpdate(name: String, phone: String): Flow<Result<UserDetail>> = withContext(processContext) {
		apolloClient
			.mutate(UserUpdateMutation(name, phone)).toFlow()
			.map { it.toResult { it.userUpdate?.fragments?.userDetail } }
			.catch { e -> emit(Result.Error("$e")) }
	}
}

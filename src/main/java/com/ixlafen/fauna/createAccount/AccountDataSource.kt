/*
 * Runs the account mutations against the GraphQL server through Apollo: resending a login code,
 * logging in and redeeming an invitation. Each one turns the Apollo response flow into a flow of
 * Result. Its catch turns any thrown error into Result.Error with the exception's text, so
 * collectors get a value instead of an exception.
 */
package com.ixlafen.fauna.createAccount

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.ixlafen.fauna.invitationRedeem.InvitationRedeemMutation
import com.ixlafen.fauna.user.AccessInvitationResendMutation
import com.ixlafen.fauna.user.LoginMutation
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import com.ixlafen.fauna.util.toResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class AccountDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val user: User
) {
    /**
     * toResult maps the response to its accessInvitationResend flag. catch comes last, so it also
     * covers errors thrown in map.
     */
    fun requestLoginCode(phone: String): Flow<Result<Boolean>> =
        apolloClient.mutate(AccessInvitationResendMutation(phone)).toFlow()
            .map { it.toResult { it.accessInvitationResend } }
            .catch { e -> emit(Result.Error("$e")) }

    /**
     * The token of a successful login is stored, so every later request carries it.
     */
    fun login(phone: String, accessCode: String): Flow<Result<LoginMutation.Login>> =
        apolloClient.mutate(LoginMutation(phone, accessCode)).toFlow()
            .map { it.toResult { it.login } }
            .onEach { if (it is Result.Success) user.setToken(it.data.token) }
            .catch { e -> emit(Result.Error("$e")) }

    /**
     * Success carries the invitationRedeem flag of the response; failures thrown anywhere upstream
     * arrive as Result.Error.
     */
    fun invitationRedeem(code: String): Flow<Result<Boolean>> =
        apolloClient.mutate(InvitationRedeemMutation(code)).toFlow()
            .map { it.toResult { it.invitationRedeem } }
            .catch { e -> emit(Result.Error("$e")) }
}

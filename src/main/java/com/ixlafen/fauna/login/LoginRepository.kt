/*
 * Passes login calls straight to AccountDataSource and moves each returned flow's upstream work
 * onto coroutineContext, which is Dispatchers.Default unless another is given. Because the class
 * is a singleton, every view model that injects it shares one instance and one context. Collectors
 * still receive values in their own context.
 */
package com.ixlafen.fauna.login

import com.ixlafen.fauna.createAccount.AccountDataSource
import com.ixlafen.fauna.user.LoginMutation
import com.ixlafen.fauna.util.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class LoginRepository @Inject constructor(
    private val accountDataSource: AccountDataSource,
    private val coroutineContext: CoroutineContext = Dispatchers.Default
) {
    /**
     * Asks the server to send a login code to the number by SMS.
     */
    fun requestLoginCode(phone: String): Flow<Result<Boolean>> =
        accountDataSource.requestLoginCode(phone).flowOn(coroutineContext)

    /**
     * Emits the data source's Result for the code check; on success the value is the login payload
     * carrying its token.
     */
    fun login(phone: String, accessCode: String): Flow<Result<LoginMutation.Login>> =
        accountDataSource.login(phone, accessCode).flowOn(coroutineContext)

    /**
     * Joins the household whose pending invitation has this code.
     */
    fun invitationRedeem(code: String): Flow<Result<Boolean>> =
        accountDataSource.invitationRedeem(code).flowOn(coroutineContext)
}

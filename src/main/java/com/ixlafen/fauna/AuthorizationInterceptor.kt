/*
 * Adds an authorization header with the user's token to each outgoing OkHttp request, empty when
 * the token is null.
 */
package com.ixlafen.fauna

import com.ixlafen.fauna.util.User
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(val user: User): Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request().newBuilder()
    return chain.proceed(request.addHeader("authorization", this.user.token ?: "").build())
  }

}

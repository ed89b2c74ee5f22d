package com.ixlafen.fauna

import android.os.Looper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.SubscriptionConnectionParams
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import com.ixlafen.fauna.util.User
import java.util.HashMap
import okhttp3.OkHttpClient

/**
 * The backend's address, from the system property fauna.server (a start or a test points it at
 * another server); the websocket and the file storage hang off the same address.
 */
val serverUrl: String = System.getProperty("fauna.server") ?: "https://app-server.example/"

private var instance: ApolloClient? = null
private var token: String? = null

fun apolloClient(user: User): ApolloClient {
    // instance is read and replaced without locking, so keeping access on the main thread keeps it
    // consistent.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // Only the main thread may obtain the shared client
        throw IllegalStateException("Only the main thread can get the apolloClient instance")
    }
    if (token == null) {
        return initClient(user)
    }
    return instance ?: initClient(user)
}

private fun initClient(user: User): ApolloClient {
    // One OkHttpClient serves both HTTP requests and the websocket transport, so both pass through
    // the authorization interceptor.
    val client = OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor(user))
            .build()

    val newClient = ApolloClient.builder()
            .serverUrl(serverUrl)
            .subscriptionConnectionParams { SubscriptionConnectionParams(user.connectionParams()) }
            .subscriptionTransportFactory(WebSocketSubscriptionTransport.Factory(serverUrl.replaceFirst("http", "ws") + "graphql", client))
            .okHttpClient(client).build()
    instance = newClient
    return newClient
}

private fun User.connectionParams(): Map<String, Any> {
    val map = HashMap<String, Any>()
    // A user without a token sends an empty string.
    map["authorization"] = this.token ?: ""
    return map
}

/*
 * Reads and writes the login token and the onboarding flag in a private preferences file. Writes
 * use apply(), so they change the in-memory values at once and reach disk in the background.
 */
package com.ixlafen.fauna.util

import android.content.Context

/**
 * Login state kept in SharedPreferences. Every instance reads the stored values on each access,
 * so all User objects of the process see the same token and onboarding flag.
 */
class User(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The stored login token, or null when logged out.
     */
    val token: String?
        @JvmName("token") get() = preferences.getString(TOKEN, null)

    fun getToken(): String? = token

    fun setToken(token: String) = preferences.edit().putString(TOKEN, token).apply()

    fun removeToken() = preferences.edit().remove(TOKEN).apply()

    /**
     * Whether onboarding was seen.
     */
    val seenOnBoard: Boolean
        get() = preferences.getBoolean(SEEN_ON_BOARDING, false)

    fun setSeenOnBoarding() = preferences.edit().putBoolean(SEEN_ON_BOARDING, true).apply()

    private companion object {
        const val PREFERENCES = "user"
        const val TOKEN = "token"
        const val SEEN_ON_BOARDING = "seen_on_boarding"
    }
}

/*
 * Keeps one timestamp string per NotificationMessageTypes value in a private preferences file,
 * keyed by the constant's name. writeSharedPreferences() stamps the current time, and
 * readSharedPreferences() hands it back for comparison with message dates.
 */
package com.ixlafen.fauna.util

import android.content.Context

/**
 * Remembers, per kind of message, when the user last looked at it (an ISO offset date-time kept in
 * SharedPreferences), so that newer items can be shown as unread.
 */
class NotificationService(appContext: Context) {

    /**
     * The constant names are the preference keys, so renaming one loses its stored read time.
     */
    enum class NotificationMessageTypes {
        APPOINTMENTS,
        CONVERSATIONS,
        VACCINATION_CARDS
    }

    private val preferences = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Stores now as the last read time of the type.
     */
    fun writeSharedPreferences(type: NotificationMessageTypes) =
        preferences.edit().putString(type.name, getISOString()).apply()

    /**
     * The last read time of the type, or null if it was never read.
     */
    fun readSharedPreferences(type: NotificationMessageTypes): String? =
        preferences.getString(type.name, null)

    private companion object {
        const val PREFERENCES = "notifications"
    }
}

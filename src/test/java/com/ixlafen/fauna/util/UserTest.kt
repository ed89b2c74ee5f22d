/*
 * User keeps its token and onboarding flag in storage shared between instances. Two instances on
 * one context therefore see each other's writes and removals straight away.
 */
package com.ixlafen.fauna.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UserTest {

    @Test
    fun tokenAndOnboardingFlagWrittenByOneInstanceAreReadByAnother() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val writer = User(context)
        val reader = User(context)
        // A fresh app starts with no token and with onboarding unseen.
        assertNull(reader.token)
        assertFalse(reader.seenOnBoard)

        writer.setToken("token-1")
        writer.setSeenOnBoarding()
        assertEquals("token-1", reader.token)
        // The property and getToken read the same stored value.
        assertEquals("token-1", reader.getToken())
        assertTrue(reader.seenOnBoard)

        // Removing the token through either instance clears it for both.
        reader.removeToken()
        assertNull(writer.token)
    }
}

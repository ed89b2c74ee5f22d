/*
 * Robolectric tests that start MainActivity against the shared test server. One waits until the
 * welcome title appears. The other logs a household in through the app's own data sources, then
 * checks that a delivered push makes the appointments view model fetch again and show an
 * appointment that was added on the server only after launch. Both poll until a condition holds,
 * because the app's answers arrive asynchronously.
 */
package com.ixlafen.fauna

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.ixlafen.fauna.animal.AnimalTestServer
import com.ixlafen.fauna.appointments.AppointmentsViewModel
import com.ixlafen.fauna.createAccount.AccountDataSource
import com.ixlafen.fauna.di.FaunaApplication
import com.ixlafen.fauna.userCode.UserDataSource
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import com.pusher.pushnotifications.PushNotifications
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Waits for what the app does on the main looper after the server answered. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    @Test
    fun newUserIsSentToWelcome() {
        // The value is unused; the property is only read so that the server object exists before
        // the activity starts.
        AnimalTestServer.server
        // Stored before launch; User reads preferences on every access, so the activity sees the
        // flag.
        User(context).setSeenOnBoarding()
        ActivityScenario.launch(MainActivity::class.java)

        assertTrue(ApplicationProvider.getApplicationContext<Application>() is FaunaApplication)
        val welcome = context.getString(R.string.welcome_title)
        // The nodes are fetched inside the condition so that each poll sees the current tree, and
        // the test fails if the title is absent after ten seconds.
        waitFor { compose.onAllNodes(hasText(welcome)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun pushToTheHouseholdMakesTheActivityRefetch() {
        // The seeded household of the stub server, which has a clinic to make appointments at.
        val phone = "12345678"
        val server = AnimalTestServer.server
        val user = User(context)
        val apollo = apolloClient(user)
        val householdId = runBlocking {
            val accounts = AccountDataSource(apollo, user)
            accounts.requestLoginCode(phone).first()
            // The login code is taken as the last space-separated word of the SMS that the server
            // recorded for this phone.
            accounts.login(phone, server.lastSms(phone)!!.substringAfterLast(' ')).first()
            (UserDataSource(apollo).user().first() as Result.Success).data.household!!.fragments.householdDetail.id
        }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The activity counts as ready for pushes once the device is subscribed to the household
        // id as an interest.
        waitFor { householdId in PushNotifications.getDeviceInterests() }

        lateinit var appointments: AppointmentsViewModel
        scenario.onActivity { appointments = ViewModelProvider(it)[AppointmentsViewModel::class.java] }
        // Null here shows that no appointment list has arrived yet, so a list seen later must come
        // from a fetch made after this point.
        assertNull(appointments.appointmentDetails.value)
        // Added after launch, so the test can only see this appointment through the fetch that the
        // push triggers.
        server.addAppointment(phone, "2031-01-06T09:00:00Z", "2031-01-06T09:30:00Z", "Vaccination")

        // An empty message is enough, because only its delivery is tested, and deliverMessage must
        // report true.
        assertTrue(PushNotifications.deliverMessage(RemoteMessage(Bundle())))
        waitFor { appointments.appointmentDetails.value?.any { it.content == "Vaccination" } == true }
    }
}


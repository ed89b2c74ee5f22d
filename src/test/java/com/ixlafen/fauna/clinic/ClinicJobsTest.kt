/*
 * Tests the clinic features of a household the stub server seeds under a fixed phone number:
 * clinic information, the conversation, appointments and discharge notes. Before each test the
 * account is logged in and the household screen opened. Assertions combine views, state read from
 * view models scoped to the activity, direct data source calls made while the server fails an
 * operation, and pushes delivered through PushNotifications.deliverMessage that make the app
 * refresh. setFailing is always undone in finally, but messages and appointments added to the
 * server remain for later tests.
 */
package com.ixlafen.fauna.clinic

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ixlafen.fauna.R
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.appointments.AppointmentsDataSource
import com.ixlafen.fauna.appointments.AppointmentsViewModel
import com.ixlafen.fauna.dischargeNotes.DischargeNotesDataSource
import com.ixlafen.fauna.dischargeNotes.DischargeNotesViewModel
import com.ixlafen.fauna.household.ViewScreenTest
import com.ixlafen.fauna.type.DischargeItemType
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import com.pusher.pushnotifications.PushNotifications
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The seeded household of 12345678: its clinic, conversation, appointment and discharge note. */
@RunWith(AndroidJUnit4::class)
class ClinicJobsTest : ViewScreenTest() {

    @Before
    fun openSeededHousehold() {
        loggedIn("12345678")
        openHouseholdScreen()
    }

    /**
     * Returns the activity-scoped instance for T, the one the activity's ViewModelProvider already
     * holds, or a new one if none exists yet.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> activityViewModel() =
        ViewModelProvider(activity())[T::class.java]

    /**
     * A missing badge counts as not badged, as does a badge that exists but is hidden.
     */
    private fun badged(item: Int) = view<BottomNavigationView>(R.id.bottom_navigation).getBadge(item)?.isVisible == true

    /** Lets the websocket subscription start and the server's clock (whole seconds) pass a second. */
    private fun letTimePass() {
        // Real time, not the Compose clock, has to pass: the server's seconds-based clock would
        // otherwise stamp a new message or read time in the same second as the last one.
        Thread.sleep(2_000)
        compose.waitForIdle()
    }

    @Test
    fun clinicShowsInformationAndOpeningHours() {
        click(R.id.clinic)
        waitShown("Dyreklinikken Fauna")
        waitShown("Klinikvej 1, 8000 Aarhus")
        waitShown("klinik@fauna.example")
        waitShown("86123456")
        waitShown(context.getString(R.string.list_item_opening_hours_day_monday))
        waitShown("18:00")
        compose.waitUntil(10_000) { view<ImageView>(R.id.image_view_logo).drawable != null }
        // Never read on this device: the conversation counts as unread.
        compose.waitUntil(10_000) { activityViewModel<ClinicViewModel>().unreadMessages.value == true }
    }

    @Test
    fun conversationSendsAndReceivesEachMessageOnce() {
        click(R.id.fragment_conversation)
        waitShown("Velkommen hos Dyreklinikken Fauna.")
        // With nothing typed yet, the send button starts out disabled.
        assertFalse(view<View>(R.id.button_send).isEnabled)
        letTimePass()
        type(R.id.text_input_edit_text_message, "Hej fra Anne")
        click(R.id.button_send)
        waitShown("Hej fra Anne")
        server.clinicMessage("12345678", "Svar 1")
        waitShown("Svar 1")

        // Leaving and reopening keeps one subscription.
        click(R.id.clinic)
        click(R.id.fragment_conversation)
        waitShown("Svar 1")
        letTimePass()
        type(R.id.text_input_edit_text_message, "Hej igen")
        click(R.id.button_send)
        server.clinicMessage("12345678", "Svar 2")
        waitShown("Svar 2")
        letTimePass()
        // Each text appearing exactly once shows that neither the reopening nor the echo of a sent
        // message added a duplicate.
        assertEquals(listOf(1, 1, 1, 1), listOf("Hej fra Anne", "Svar 1", "Hej igen", "Svar 2").map { shown(it) })
    }

    @Test
    fun sendingBeforeTheConversationHasLoadedDoesNotCrash() {
        server.setFailing("Conversations", true)
        try {
            // crashesDuring returns the throwables raised by the block; an empty list means that
            // sending while the conversation failed to load did not crash.
            assertEquals(listOf<Throwable>(), crashesDuring {
                click(R.id.fragment_conversation)
                type(R.id.text_input_edit_text_message, "Hej")
                click(R.id.button_send)
            })
        } finally {
            server.setFailing("Conversations", false)
        }
    }

    /** What the flow gives while the server fails the operation. */
    private fun <T> whileFailing(operation: String, flow: suspend () -> Flow<T>): List<T> {
        server.setFailing(operation, true)
        try {
            return runBlocking { flow().toList() }
        } finally {
            server.setFailing(operation, false)
        }
    }

    @Test
    fun failedAppointmentsRequestEndsInAnError() {
        val apollo = apolloClient(User(context))
        // Only the last emission is compared, against the exact error that the data source emits
        // for a refused request.
        assertEquals(Result.Error("Backend error"), whileFailing("Appointments") { AppointmentsDataSource(apollo).appointments() }.last())
    }

    @Test
    fun failedDischargeNotesRequestEndsInAnError() {
        val apollo = apolloClient(User(context))
        assertEquals(Result.Error("Backend error"), whileFailing("DischargeNotes") { DischargeNotesDataSource(apollo).dischargeNotes() }.last())
    }

    @Test
    fun dischargeNoteOpensWithTranslatedItems() {
        click(R.id.fragment_discharge_notes)
        waitShown("Bella er set til årligt tjek.")
        // The first row is opened by clicking its view holder; the non-null assertion fails if the
        // row has not been laid out.
        view<RecyclerView>(R.id.recycler_view_discharge_notes).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitShown("Let rødme i venstre øre")
        waitShown("Bella")
        // Each item's type heads the list and again labels its remark.
        assertEquals(2, shown(context.getString(R.string.discharge_item_type_ear)))
        assertEquals(2, shown(context.getString(R.string.discharge_item_type_weight)))
    }

    @Test
    fun pushRefreshesAppointmentsUnreadConversationAndDischargeNotesWithTheirBadges() {
        click(R.id.fragment_conversation)
        waitShown("Velkommen hos Dyreklinikken Fauna.")
        click(R.id.fragment_appointments)
        waitShown("Årligt tjek og vaccination")
        val appointments = activityViewModel<AppointmentsViewModel>()
        // Before the push, no new appointment is flagged.
        assertEquals(false, appointments.newAppointment.value)

        letTimePass()
        server.clinicMessage("12345678", "Husk vaccinationen")
        // The latest appointment of all (other tests add theirs too) decides the new-appointment flag.
        server.addAppointment("12345678", "2099-01-02T10:00:00Z", "2099-01-02T10:30:00Z", "Tandrensning")
        server.addDischargeNote("12345678", "Kontrol efter operation", mapOf(DischargeItemType.EYE to "Fint"))
        // An empty message is enough to trigger the refresh; deliverMessage has to report it
        // handled.
        assertTrue(PushNotifications.deliverMessage(RemoteMessage(Bundle())))

        waitShown("Tandrensning")
        compose.waitUntil(10_000) { appointments.newAppointment.value == true }
        compose.waitUntil(10_000) { activityViewModel<ClinicViewModel>().unreadMessages.value == true }
        // Both badges have to be visible before the test moves on.
        compose.waitUntil(10_000) { badged(R.id.fragment_conversation) && badged(R.id.fragment_appointments) }
        compose.waitUntil(10_000) {
            activityViewModel<DischargeNotesViewModel>().dischargeNoteDetails.value.orEmpty()
                .any { it.message == "Kontrol efter operation" }
        }
        click(R.id.fragment_discharge_notes)
        waitShown("Kontrol efter operation")

        // Opening the conversation writes its read time: the next push clears its badge alone.
        letTimePass()
        click(R.id.fragment_conversation)
        waitShown("Husk vaccinationen")
        assertTrue(PushNotifications.deliverMessage(RemoteMessage(Bundle())))
        // Only the conversation badge goes away; the appointment badge stays because nothing reset
        // the new-appointment flag.
        compose.waitUntil(10_000) { !badged(R.id.fragment_conversation) }
        assertTrue(badged(R.id.fragment_appointments))
    }
}

/*
 * Runs the whole app once under Robolectric against a local stub server and reports what it shows.
 * start() performs the optional login, the launch, the taps and the push in that fixed order.
 * settle() waits between steps, show() writes a PNG and lists the visible texts, and tapView()
 * reaches classic views when no Compose node has the text. The server is stopped at the end.
 */
package com.ixlafen.fauna

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.ixlafen.fauna.appointments.AppointmentsViewModel
import com.ixlafen.fauna.clinic.ClinicViewModel
import com.ixlafen.fauna.createAccount.AccountDataSource
import com.ixlafen.fauna.dischargeNotes.DischargeNotesViewModel
import com.ixlafen.fauna.stubserver.StubServer
import com.ixlafen.fauna.util.User
import com.pusher.pushnotifications.PushNotifications
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command of the README, not a test: starts the stub server of stubs/server on 127.0.0.1
 * (port: system property fauna.port, else a free one), points fauna.server at it, launches
 * MainActivity through the manifest under Robolectric, writes the window to PNG files in target/start and
 * prints the texts on screen. With -Dfauna.phone=<phone> that user logs in first (the code comes
 * from the server's SMS outbox); -Dfauna.tap=<text>,<text> taps those texts (Compose or View) one
 * after the other. Then a push is delivered through the Pusher stand-in, the window is written
 * again (push.png) and what MainActivity refetched is printed.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Created when the class is instantiated, relative to the working directory; files with the
     * same name are overwritten on each run.
     */
    private val dir = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        val server = StubServer()
        // Integer.getInteger returns the default 0 when the property is missing or is not a
        // number.
        server.start(Integer.getInteger("fauna.port", 0))
        // Set before the login client and the activity are created, so both use this server's
        // address.
        System.setProperty("fauna.server", server.url())
        println("stub server: ${server.url()}")
        val phone = System.getProperty("fauna.phone")
        if (phone != null) {
            val user = User(context)
            val accounts = AccountDataSource(apolloClient(user), user)
            runBlocking {
                accounts.requestLoginCode(phone).first()
                // The login result is printed, not checked, so a failed login still goes on to
                // launch the activity.
                println("login of $phone: ${accounts.login(phone, server.lastSms(phone)!!.substringAfterLast(' ')).first()}")
            }
        }

        val scenario = ActivityScenario.launch(MainActivity::class.java)
        settle()
        scenario.onActivity { show(it, "start") }
        // -Dfauna.tap=Husstand,Klinik taps those texts one after the other, a window for each
        System.getProperty("fauna.tap")?.split(',')?.forEachIndexed { step, text ->
            if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) {
                compose.onAllNodesWithText(text)[0].performClick()
            } else {
                // The Boolean from tapView is dropped, so a text that is found nowhere just leaves
                // the screen unchanged before the next capture.
                scenario.onActivity { tapView(it.window.decorView, text) }
            }
            settle()
            // Steps are numbered from 1, so the files are tap-1.png, tap-2.png and so on.
            scenario.onActivity { show(it, "tap-${step + 1}") }
        }

        if (phone != null) {
            // Without a phone there is no logged-in household, so the push is still delivered but
            // no appointment is added.
            server.addAppointment(phone, "2031-01-06T09:00:00Z", "2031-01-06T09:30:00Z", "Vaccination")
        }
        println("push delivered: ${PushNotifications.deliverMessage(RemoteMessage(Bundle()))}")
        settle()
        scenario.onActivity {
            show(it, "push")
            // ViewModelProvider(it) returns the activity-scoped instances that the screens use. It
            // creates new, empty ones if no screen has asked for them, and those print null.
            val appointments = ViewModelProvider(it)[AppointmentsViewModel::class.java].appointmentDetails.value
            val notes = ViewModelProvider(it)[DischargeNotesViewModel::class.java].dischargeNoteDetails.value
            val unread = ViewModelProvider(it)[ClinicViewModel::class.java].unreadMessages.value
            println("refetched: appointments ${appointments?.map { a -> a.content }}, discharge notes ${notes?.map { n -> n.message }}, unread conversation $unread")
        }
        server.stop()
    }

    /** Lets the server answer and the app show the answers. */
    private fun settle() = repeat(10) {
        // Ten rounds of waiting for idle plus a 300 ms sleep give about three seconds to network
        // answers that Compose idling does not track.
        compose.waitForIdle()
        Thread.sleep(300)
    }

    /** Clicks the clickable view that shows the text or is described by it (bottom bar items). */
    private fun tapView(view: View, text: String): Boolean {
        if (view.isShown && ((view is TextView && view.text.toString() == text) || view.contentDescription?.toString() == text)) {
            var target: View = view
            // Climbs from the matched view to its nearest clickable ancestor, such as a bottom bar
            // item whose label is not clickable itself. If none is clickable, the topmost View is
            // used.
            while (!target.isClickable && target.parent is View) target = target.parent as View
            return target.performClick()
        }
        // The search is depth-first and stops at the first subtree that clicked. Views under a
        // hidden parent are searched but never match, because isShown checks every ancestor.
        return view is ViewGroup && (0 until view.childCount).any { tapView(view.getChildAt(it), text) }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        // The decor view must already be laid out, because createBitmap throws for a width or
        // height of zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(dir, "$name.png")
        // The quality value is ignored for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window: ${file.absolutePath}")
        println("texts on screen:")
        // The unmerged tree reports each text node separately, instead of merging texts into their
        // clickable parents.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  ${it.text}") }
            }
        // Texts of classic views follow the Compose texts, and only those that are shown and not
        // empty are listed.
        fun views(view: View) {
            if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  ${view.text}")
            if (view is ViewGroup) (0 until view.childCount).forEach { views(view.getChildAt(it)) }
        }
        views(root)
    }
}

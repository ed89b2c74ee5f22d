/*
 * Shared base for Robolectric tests that launch MainActivity and drive its View-based household
 * screens. The empty Compose rule does two jobs here: it waits and clicks, and it polls plain View
 * state. A test seeds a user on the stub server and then calls openHouseholdScreen, which sets
 * scenario. Every other helper reaches the activity through scenario, so calling one earlier
 * throws for an uninitialised lateinit. view waits for a View to be shown before returning it, and
 * click, type and waitShown build on it, so they work on screens that are still loading. texts
 * walks the live View tree so assertions can check the visible strings.
 */
package com.ixlafen.fauna.household

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlafen.fauna.MainActivity
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animal.AnimalTestServer
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.createAccount.AccountDataSource
import com.ixlafen.fauna.util.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.robolectric.annotation.Config

/**
 * Starts MainActivity and drives its View screens, which sit behind the bottom bar's household tab.
 */
@Config(qualifiers = "w411dp-h2000dp")
abstract class ViewScreenTest {
    /**
     * An empty rule sets no content of its own; it finds the Compose hierarchy of whatever
     * activity the scenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each access reads AnimalTestServer.server as it stands then rather than
     * a value captured when the test was built.
     */
    protected val server get() = AnimalTestServer.server
    protected lateinit var scenario: ActivityScenario<MainActivity>

    /** Logs the phone's user in through the app's own data source, without giving them a household. */
    protected fun loggedIn(phone: String) = runBlocking {
        // This bare expression only evaluates the getter and drops the result, so it exists for
        // the access itself, ahead of the first request.
        server
        val accounts = AccountDataSource(apolloClient(User(context)), User(context))
        // first() waits for the flow's first emission, so the code has been sent before lastSms is
        // read on the next line.
        accounts.requestLoginCode(phone).first()
        // The code is everything after the last space of the recorded SMS, so a text ending in "
        // 1234" gives 1234.
        accounts.login(phone, server.lastSms(phone)!!.substringAfterLast(' ')).first()
    }

    /** Starts the app and, once its start screens have settled, opens the household tab. */
    protected fun openHouseholdScreen() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        val tab = context.getString(R.string.menu_household)
        // The tab label appearing in the Compose tree marks the bottom bar as drawn; otherwise
        // waitUntil throws ComposeTimeoutException after 10 seconds.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(tab)).fetchSemanticsNodes().isNotEmpty() }
        // The start screens move on (welcome, animal create) when their requests answer.
        Thread.sleep(1_000)
        compose.waitForIdle()
        compose.onNodeWithText(tab).performClick()
        // Polls the activity-scoped HouseholdViewModel until userResponse holds a value, that is,
        // until the user request has answered.
        compose.waitUntil(10_000) { ViewModelProvider(activity())[HouseholdViewModel::class.java].userResponse.value != null }
    }

    protected fun activity(): MainActivity {
        // onActivity runs its block on the main thread and returns afterwards, so the lateinit is
        // set before it is read; fetching anew on every call picks up a recreated activity.
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        return activity
    }

    /**
     * Id of the navigation destination now shown, or null if the controller has none; tests
     * compare it with R.id values.
     */
    protected fun destination() =
        Navigation.findNavController(activity().findViewById<View>(R.id.nav_host_fragment)!!).currentDestination?.id

    protected fun <T : View> view(id: Int): T {
        // isShown also needs every ancestor to be visible and attached, so a view that exists
        // inside a hidden layout keeps the wait going.
        compose.waitUntil(10_000) { activity().findViewById<View>(id)?.isShown == true }
        // Looks the view up again after the wait; the !! holds as long as the view is not removed
        // in between.
        return activity().findViewById<T>(id)!!
    }

    protected fun click(id: Int) {
        view<View>(id).performClick()
        // Lets pending Compose work and the main looper settle, so the click's effects are in
        // place before the next step.
        compose.waitForIdle()
    }

    /**
     * setText writes the field directly without key events, so only text-change listeners see the
     * input.
     */
    protected fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** The texts on screen, in view order. */
    protected fun texts(): List<String> = texts(activity().window.decorView)

    /** How many text views on screen show exactly this text. */
    protected fun shown(text: String): Int = texts().count { it == text }

    /**
     * Passes only when exactly `times` views show the text, so with times = 1 a second copy fails
     * just as no copy does. A timeout becomes an AssertionError that lists what was on screen.
     */
    protected fun waitShown(text: String, times: Int = 1) = try {
        compose.waitUntil(10_000) { shown(text) == times }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("\"$text\" not shown $times times in ${texts()}", e)
    }

    /** What would end the app on a device, as it reaches the main thread's handler while block runs. */
    protected fun crashesDuring(block: () -> Unit): List<Throwable> {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // block runs on this thread, so any exception passed to this thread's handler while it
        // runs is collected instead of reaching the previous handler.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            block()
        } finally {
            // The handler is restored in finally, so a failing block does not leave the collector
            // in place for later code.
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        return crashes
    }

    /**
     * Depth first, with children in index order. A hidden view cuts off its whole subtree, and
     * TextView subclasses such as Button and EditText count as one text each.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)!!) }
        else -> emptyList()
    }
}

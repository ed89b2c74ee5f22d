/*
 * Drives the household screen's account actions end to end against the stub server: logging out
 * through the hidden menu, logging in another user through that menu's login form, and editing the
 * own user's name. Each test seeds users with AnimalTestServer.loggedInHousehold and marks
 * onboarding as seen, so the app starts on its main screens. The inherited helpers then open the
 * household tab. Results are checked on screen and also at their source: the stored token, the
 * navigation destination, or a fresh query through UserDataSource.
 */
package com.ixlafen.fauna.login

import android.widget.EditText
import androidx.compose.ui.test.hasText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixlafen.fauna.MainActivity
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animal.AnimalTestServer
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.createAccount.AccountDataSource
import com.ixlafen.fauna.household.ViewScreenTest
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.userCode.UserDataSource
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The household screen's own account jobs: its hidden menu (log in, log out) and the own row (user edit). */
@RunWith(AndroidJUnit4::class)
class AccountJobsTest : ViewScreenTest() {

    /** Six taps on the title enable the hidden menu; then its item is chosen. */
    private fun chooseFromHiddenMenu(itemId: Int) {
        // Each click waits for idle, so the taps reach the title one at a time rather than as a
        // single burst.
        repeat(6) { click(R.id.household_title) }
        // The Robolectric shadow fires the options item with this id as if the user had chosen it,
        // without opening the overflow menu.
        shadowOf(activity()).clickMenuItem(itemId)
        compose.waitForIdle()
    }

    /** The logged-in user, past onboarding, on their household's screen. */
    private fun openOwnHousehold() {
        User(context).setSeenOnBoarding()
        openHouseholdScreen()
        // waitShown defaults to one, so a duplicated text would fail here as surely as a missing
        // one.
        waitShown("Hjemme")
    }

    @Test
    fun logoutFromTheHiddenMenuRemovesTheTokenAndTheNextStartShowsWelcome() {
        AnimalTestServer.loggedInHousehold(context, "30000002")
        openOwnHousehold()

        chooseFromHiddenMenu(R.id.menu_logout)
        // Calling waitForIdle inside the condition pumps the main looper on every poll, so the
        // logout work runs while the token is checked.
        compose.waitUntil(10_000) { compose.waitForIdle(); User(context).token == null }

        // A new activity over the same app storage shows the welcome screen only if the missing
        // token persisted beyond in-memory state.
        scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
        val welcome = context.getString(R.string.welcome_title)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(welcome)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun loginFormFromTheHiddenMenuLogsInAnotherUser() {
        // Two users, each with a household; only the first has an animal, so its name on screen
        // tells the two households apart.
        AnimalTestServer.loggedInHousehold(context, "30000004", AnimalCreate(type = AnimalType.DOG, name = "Rex"))
        AnimalTestServer.loggedInHousehold(context, "30000005")
        // Requesting the code before the app starts puts the SMS on the server, so the code can be
        // read here and typed into the form.
        runBlocking { AccountDataSource(apolloClient(User(context)), User(context)).requestLoginCode("30000004").first() }
        val code = server.lastSms("30000004")!!.substringAfterLast(' ')
        openOwnHousehold()

        chooseFromHiddenMenu(R.id.fragment_login)
        type(R.id.text_input_edit_text_phone, "30000004")
        type(R.id.text_input_edit_text_access_code, code)
        click(R.id.button_login)

        // Back on the household screen, which now is the other user's.
        waitShown("Rex")
        // After the login the app must return to the household screen and not stay on the form.
        assertEquals(R.id.household_screen, destination())
    }

    @Test
    fun editedNameIsSavedAndShownOnTheHouseholdScreen() {
        AnimalTestServer.loggedInHousehold(context, "30000003")
        openOwnHousehold()

        // The own row is the household's only user, listed first.
        view<RecyclerView>(R.id.recycler_view_household).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The form counts as loaded once its phone field shows the seeded number.
        compose.waitUntil(10_000) { view<EditText>(R.id.text_input_edit_text_phone_number).text.toString() == "30000003" }
        type(R.id.text_input_edit_text_name, "Karen Holm")
        click(R.id.fragment_user_edit_button_save)

        // Saving navigates back; waitForIdle inside the condition lets the save and the navigation
        // run between polls.
        compose.waitUntil(10_000) { compose.waitForIdle(); destination() == R.id.household_screen }
        waitShown("Karen Holm")
        // Reads the user back through a new Apollo client, so the name is checked on the server
        // and not only in screen state; the cast throws if the query returned an error.
        val me = runBlocking { UserDataSource(apolloClient(User(context))).user().first() as Result.Success }
        assertEquals("Karen Holm", me.data.fragments.userDetail.name)
    }
}

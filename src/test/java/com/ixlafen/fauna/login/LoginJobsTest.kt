package com.ixlafen.fauna.login

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixlafen.fauna.MainActivity
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animal.AnimalTestServer
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.userCode.UserDataSource
import com.ixlafen.fauna.userCode.UserViewModel
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LoginJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun text(id: Int) = context.getString(id)

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** A user of the server with a household and an animal, logged out on this device. */
    private fun loggedOutHouseholdUser(phone: String) {
        AnimalTestServer.loggedInHousehold(context, phone, AnimalCreate(type = AnimalType.DOG, name = "Rex $phone"))
        User(context).removeToken()
    }

    @Test
    fun onboardingIsShownOnceThenWelcome() {
        AnimalTestServer.server
        ActivityScenario.launch(MainActivity::class.java)

        waitForText(text(R.string.on_board_title_1))
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText(text(R.string.on_board_title_2)).assertExists()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Next").performClick()

        waitForText(text(R.string.welcome_title))
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.login)).assertExists()
        assertTrue(User(context).seenOnBoard)
    }

    @Test
    fun loginWithTheCodeFromTheSms() {
        val phone = "30000001"
        loggedOutHouseholdUser(phone)
        User(context).setSeenOnBoarding()
        ActivityScenario.launch(MainActivity::class.java)

        waitForText(text(R.string.login))
        compose.onNodeWithText(text(R.string.login)).performClick()
        waitForText(text(R.string.phone_number_title))
        compose.onNode(hasSetTextAction()).performTextInput(phone)
        compose.onNodeWithText(text(R.string.phone_number_submit)).performClick()

        waitForText(text(R.string.access_code_title))
        val code = AnimalTestServer.server.lastSms(phone)!!.substringAfterLast(' ')
        // A wrong code marks the field and logs nobody in.
        compose.onNode(hasSetTextAction()).performTextInput(code + "0")
        compose.onNodeWithText(text(R.string.button_text_login)).performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().isNotEmpty()
        }
        assertNull(User(context).token)

        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.onNodeWithText(text(R.string.button_text_login)).performClick()

        waitForText("Rex $phone")
        assertNotNull(User(context).token)
    }

    @Test
    fun logoutRemovesTheToken() {
        AnimalTestServer.loggedInHousehold(context, "30000002", AnimalCreate(type = AnimalType.CAT, name = "Misse"))
        User(context).setSeenOnBoarding()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText("Misse")

        scenario.onActivity { ViewModelProvider(it)[UserViewModel::class.java].logout() }
        assertNull(User(context).token)

        // The next start shows welcome again.
        scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
        waitForText(text(R.string.welcome_title))
    }

    @Test
    fun editedNameIsSavedOnTheServer() {
        AnimalTestServer.loggedInHousehold(context, "30000003")
        User(context).setSeenOnBoarding()
        val scenario = ActivityScenario.launch(MainActivity::class.java)

        waitForText(text(R.string.menu_household))
        compose.onNodeWithText(text(R.string.menu_household)).performClick()
        // The own row is the household's only user, listed first.
        compose.waitUntil(10_000) {
            scenario.view<RecyclerView>(R.id.recycler_view_household)?.findViewHolderForAdapterPosition(0) != null
        }
        scenario.view<RecyclerView>(R.id.recycler_view_household)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        compose.waitUntil(10_000) { scenario.view<EditText>(R.id.text_input_edit_text_name) != null }
        // The form is filled from the chosen user once the screen has started.
        compose.waitForIdle()
        scenario.view<EditText>(R.id.text_input_edit_text_name)!!.setText("Karen Holm")
        scenario.view<View>(R.id.fragment_user_edit_button_save)!!.performClick()

        // A saved change closes the form.
        compose.waitUntil(10_000) { scenario.view<View>(R.id.text_input_edit_text_name) == null }
        assertEquals("Karen Holm", serverUserName())
    }

    /** A view of the activity; reading it also runs what the main thread has queued. */
    private fun <T : View> ActivityScenario<MainActivity>.view(id: Int): T? {
        var view: T? = null
        onActivity { view = it.findViewById(id) }
        return view
    }

    /** The user's name as the server has it, read through the app's own data source. */
    private fun serverUserName() = runBlocking {
        (UserDataSource(apolloClient(User(context))).user().first() as Result.Success).data.fragments.userDetail.name
    }
}

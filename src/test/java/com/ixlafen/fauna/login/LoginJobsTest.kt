/*
 * Takes a fresh install through onboarding to the welcome screen, and a logged-out user through
 * the phone-number and access-code login, using only the Compose UI on MainActivity. These screens
 * are found by semantics: texts come from resources, the single editable field is found with
 * hasSetTextAction, and an error is found through the Error semantics property. Server state comes
 * from AnimalTestServer. Stored user state is checked through User, whose token and seenOnBoard
 * must change only at the points the tests assert.
 */
package com.ixlafen.fauna.login

import android.app.Application
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixlafen.fauna.MainActivity
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animal.AnimalTestServer
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalType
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
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LoginJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun text(id: Int) = context.getString(id)

    /**
     * Passes as soon as any node carries the text; after 10 seconds it throws
     * ComposeTimeoutException.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** A user of the server with a household and an animal, logged out on this device. */
    private fun loggedOutHouseholdUser(phone: String) {
        // Seeding logs the user in on this device, and removing the token afterwards leaves an
        // account with a household and an animal while the app starts logged out. The phone number
        // is part of the animal name, so the household reached after login can be identified.
        AnimalTestServer.loggedInHousehold(context, phone, AnimalCreate(type = AnimalType.DOG, name = "Rex $phone"))
        User(context).removeToken()
    }

    @Test
    fun onboardingIsShownOnceThenWelcome() {
        // Only reads the server property, so the stub server exists before the app's first
        // request; no user is seeded, which leaves a fresh install.
        AnimalTestServer.server
        ActivityScenario.launch(MainActivity::class.java)

        waitForText(text(R.string.on_board_title_1))
        // Next is matched by its literal label, not by a resource string.
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText(text(R.string.on_board_title_2)).assertExists()
        // Back returns to the first page, which checks that the pages move both ways before the
        // rest are stepped through.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText(text(R.string.on_board_title_1)).assertExists()
        // From the first page, these three taps are enough to leave onboarding for the welcome
        // screen.
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Next").performClick()

        waitForText(text(R.string.welcome_title))
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.login)).assertExists()
        // Finishing onboarding stores the flag, so later launches can skip it.
        assertTrue(User(context).seenOnBoard)

        compose.onNodeWithText(text(R.string.feedback)).performClick()
        // Robolectric records a started intent instead of opening it, so the feedback button's
        // target is read from nextStartedActivity.
        assertEquals("https://www.wildlife-app.example/feedback/", shadowOf(context as Application).nextStartedActivity.dataString)
    }

    @Test
    fun loginWithTheCodeFromTheSms() {
        val phone = "30000001"
        loggedOutHouseholdUser(phone)
        // Onboarding is marked as seen, so the launch goes straight to the welcome screen and its
        // login button.
        User(context).setSeenOnBoarding()
        ActivityScenario.launch(MainActivity::class.java)

        waitForText(text(R.string.login))
        compose.onNodeWithText(text(R.string.login)).performClick()
        waitForText(text(R.string.phone_number_title))
        // An empty or invalid number can't be sent.
        compose.onNodeWithText(text(R.string.phone_number_submit)).assertIsNotEnabled()
        // A two-digit number keeps the button disabled, so validation checks more than emptiness.
        compose.onNode(hasSetTextAction()).performTextInput("12")
        compose.onNodeWithText(text(R.string.phone_number_submit)).assertIsNotEnabled()
        // The field is cleared first because performTextInput adds to whatever text the field
        // already holds.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(phone)
        compose.onNodeWithText(text(R.string.phone_number_submit)).performClick()

        waitForText(text(R.string.access_code_title))
        // The code is the SMS text after its last space.
        val code = AnimalTestServer.server.lastSms(phone)!!.substringAfterLast(' ')
        // A wrong code marks the field and logs nobody in.
        compose.onNode(hasSetTextAction()).performTextInput(code + "0")
        compose.onNodeWithText(text(R.string.button_text_login)).performClick()
        // Any node with the Error semantics key set shows that the field has been flagged.
        compose.waitUntil(10_000) {
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().isNotEmpty()
        }
        // The failed attempt stores no token.
        assertNull(User(context).token)

        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.onNodeWithText(text(R.string.button_text_login)).performClick()

        // The dog seeded for this phone appears only after the user is logged in and their
        // household has loaded.
        waitForText("Rex $phone")
        assertNotNull(User(context).token)
    }
}

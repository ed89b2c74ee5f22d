/*
 * Runs the animal screens of MainActivity end to end under Robolectric against the shared stub
 * server, each test seeding a logged-in household with its own phone number through
 * AnimalTestServer before the activity launches. Assertions poll the Compose semantics tree
 * through waitForText, because the screens fill in asynchronously, and persistence is checked by
 * reading the household back through UserDataSource. Tests that change server state, such as the
 * minimum version or a failing operation, undo it in finally, since every test class in the
 * process shares the one server object. The create test holds the Compose clock while the confetti
 * runs, then releases it and idles the main looper through the countdown.
 */
package com.ixlafen.fauna.animal

import android.app.Application
import android.content.Context
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.apollographql.apollo.api.Input
import com.ixlafen.fauna.MainActivity
import com.ixlafen.fauna.R
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.userCode.UserDataSource
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

@RunWith(AndroidJUnit4::class)
class AnimalJobsTest {
    /**
     * The empty rule sets no content of its own; it attaches to whichever activity
     * ActivityScenario launches in the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun text(id: Int) = context.getString(id)

    /**
     * Uses onAllNodes so that text shown in several nodes still counts, and fails the test with a
     * timeout if nothing matches within ten seconds.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The household's animals as the server has them, read through the app's own data source. */
    private fun serverAnimals() = runBlocking {
        // Only the first emission is taken; if it is not a Result.Success, the cast throws and the
        // test errors instead of asserting.
        val me = UserDataSource(apolloClient(User(context))).user().first() as Result.Success
        // The non-null assertion makes a user without a household fail here, so the callers'
        // single() only ever sees a real animal list.
        me.data.household!!.fragments.householdDetail.animals.map { it.fragments.animalDetail }
    }

    @Test
    fun profileShowsTheHouseholdsAnimal() {
        AnimalTestServer.loggedInHousehold(
            context, "20000001",
            AnimalCreate(type = AnimalType.DOG, name = "Bella", race = Input.fromNullable("Labrador"),
                identificationNumber = Input.fromNullable("208098100123456"))
        )
        ActivityScenario.launch(MainActivity::class.java)

        waitForText("Bella")
        waitForText("Labrador")
        waitForText("208098100123456")
    }

    @Test
    fun updatePromptOpensTheStore() {
        AnimalTestServer.loggedInHousehold(context, "20000004", AnimalCreate(type = AnimalType.CAT, name = "Misse"))
        // Raising the server's minimum version makes both version checks show the update prompt.
        AnimalTestServer.server.setMinAndroidVersion(41)
        try {
            ActivityScenario.launch(MainActivity::class.java)

            waitForText(text(R.string.dialog_fragment_update_app_title))
            // Both the activity's version check and the profile's show the prompt, one over the other.
            compose.onAllNodes(hasText(text(R.string.dialog_fragment_update_app_action_button))).onFirst().performClick()
            // nextStartedActivity hands over the start that the button's click recorded on the
            // application.
            val intent = shadowOf(context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.ixlafen.faunaapp", intent.dataString)
        } finally {
            // Restored in finally so that later tests in the process launch without the prompt,
            // even if an assertion above fails.
            AnimalTestServer.server.setMinAndroidVersion(40)
        }
    }

    @Test
    fun failedVersionCheckEndsWithAnError() {
        // The failure is keyed by operation name, so only the version check is refused and the
        // other calls keep working.
        AnimalTestServer.server.setFailing("AndroidVersionCheck", true)
        try {
            val results = runBlocking { UserDataSource(apolloClient(User(context))).versionCheck("40").toList() }
            // Only the final emission is checked, so any states the flow emits before its outcome
            // do not matter.
            assertTrue(results.last() is Result.Error)
        } finally {
            AnimalTestServer.server.setFailing("AndroidVersionCheck", false)
        }
    }

    @Test
    fun createAnimalFromTheTypedForm() {
        // No animal is passed, which is what routes the app to the create form.
        AnimalTestServer.loggedInHousehold(context, "20000002")
        ActivityScenario.launch(MainActivity::class.java)

        // A household without animals lands on the create form.
        waitForText(text(R.string.animal_create_title))
        compose.onNodeWithText(text(R.string.animal_create_type_cat)).performClick()
        compose.onNode(hasSetTextAction() and hasText(text(R.string.animal_create_identification_number_input)))
            .performTextInput("941000024680135")
        // The confirmation field gets the same number as the first field, so the form's two
        // entries agree.
        compose.onNode(hasSetTextAction() and hasText(text(R.string.animal_create_identification_number_confirm_input)))
            .performTextInput("941000024680135")
        // The button may sit below the fold.
        compose.onNodeWithText(text(R.string.animal_create_submit)).performScrollTo()
        // Held clock: waiting for idle would otherwise run the confetti and the countdown to the end.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText(text(R.string.animal_create_submit)).performClick()

        // With autoAdvance off, each poll moves the clock one frame, so the animation advances
        // only as far as the wait needs.
        compose.waitUntil(10_000) {
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodes(hasText(text(R.string.animal_created_title))).fetchSemanticsNodes().isNotEmpty()
        }
        // single() fails on zero or on several animals, proving that the submit created exactly
        // one.
        val created = serverAnimals().single()
        assertEquals(AnimalType.CAT, created.type)
        assertEquals("941000024680135", created.identificationNumber)

        // The celebration counts down, then the profile shows the new animal.
        compose.mainClock.autoAdvance = true
        // Six one-second idles of the main looper let the countdown's delayed steps run while the
        // clock advances on its own again.
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        waitForText(text(R.string.animal_profile_identification_number))
        waitForText("941000024680135")
    }

    @Test
    fun editedNameIsSaved() {
        AnimalTestServer.loggedInHousehold(context, "20000003", AnimalCreate(type = AnimalType.DOG, name = "Bella"))
        ActivityScenario.launch(MainActivity::class.java)

        waitForText("Bella")
        // The pencil is the profile's only button.
        compose.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .performClick()
        waitForText(text(R.string.animal_edit_title))
        val name = compose.onNode(hasSetTextAction() and hasText(text(R.string.animal_edit_name)))
        // Prefilled from the server.
        waitForText("Bella")
        name.performTextClearance()
        name.performTextInput("Molly")
        // A tap on the birth date field opens the date picker, which ends today.
        compose.onNode(hasSetTextAction() and hasText(text(R.string.animal_edit_date_of_birth))).performClick()
        // The latest dialog is the one the tap opened; the cast fails if anything other than a
        // DatePickerDialog appeared.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertTrue(picker.datePicker.maxDate <= System.currentTimeMillis())
        // DatePicker months count from zero, which is why month 4 is read back from the server as
        // 05.
        picker.updateDate(2020, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.onNodeWithText(text(R.string.animal_edit_save)).performClick()

        waitForText(text(R.string.animal_profile_name))
        waitForText("Molly")
        assertEquals("Molly", serverAnimals().single().name)
        // take(10) keeps only the date part of the string, whatever time part the server stores
        // after it.
        assertEquals("2020-05-17", serverAnimals().single().dateOfBirth?.take(10))
    }
}

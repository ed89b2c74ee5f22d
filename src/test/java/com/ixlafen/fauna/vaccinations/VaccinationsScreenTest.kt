/*
 * Checks the vaccinations tab of MainActivity under Robolectric against AnimalTestServer. Before
 * each test, a login uses the code the server texted, and a barcode scan adds a vaccination note
 * for the household's first animal. Only then is the app launched and the tab clicked. One test
 * compares the cards' vertical order and status texts; the other opens the newest card's proof and
 * checks the sheet it shows. Every wait polls the Compose semantics tree for up to ten seconds.
 */
package com.ixlafen.fauna.vaccinations

import android.content.Context
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixlafen.fauna.MainActivity
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animal.AnimalTestServer
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.barcode.BarcodeDataSource
import com.ixlafen.fauna.createAccount.AccountDataSource
import com.ixlafen.fauna.userCode.UserDataSource
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import com.ixlafen.fauna.util.getVaccinationNoteType
import com.ixlafen.fauna.util.getVaccinationNoteTypeStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The seeded household's dog Bella: a titer test from 2024 (stubs/server/seed.json) and a rabies
 * vaccination given today by scanning.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class VaccinationsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun text(id: Int) = context.getString(id)

    /**
     * Passes once any node carries the text; after ten seconds waitUntil throws
     * ComposeTimeoutException instead.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The y of the first match's top edge in root coordinates, so a smaller value sits higher on
     * screen; it fails if no node matches.
     */
    private fun top(text: String) = compose.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInRoot.top

    @Before
    fun bellaVaccinatedToday() {
        // The scan runs to completion before launch, so the server already holds the rabies note
        // when the app starts.
        runBlocking { vaccinateBella() }
        ActivityScenario.launch(MainActivity::class.java)
        waitForText(text(R.string.title_nav_bar_vaccinations))
        // Requiring a click action narrows the match to a clickable node with the title, where
        // text alone could match several.
        compose.onNode(hasText(text(R.string.title_nav_bar_vaccinations)) and hasClickAction()).performClick()
    }

    private suspend fun vaccinateBella() {
        val phone = "12345678"
        val server = AnimalTestServer.server
        val user = User(context)
        val apollo = apolloClient(user)
        // first() waits for the flow's first emission, so the code has been requested before the
        // next line reads the SMS.
        AccountDataSource(apollo, user).requestLoginCode(phone).first()
        // The access code is taken as the last space-separated word of the last SMS sent to this
        // phone.
        AccountDataSource(apollo, user).login(phone, server.lastSms(phone)!!.substringAfterLast(' ')).first()
        // Any result other than Success makes this cast throw, which ends the setup.
        val me = UserDataSource(apollo).user().first() as Result.Success
        val bella = me.data.household!!.fragments.householdDetail.animals.first().fragments.animalDetail.id
        // Skips earlier emissions until a success arrives; if the flow ends without one, first
        // throws NoSuchElementException.
        BarcodeDataSource(apollo).createBarcodeVaccinationNotes("5701234000028", "clinician-1", bella)
            .first { it is Result.Success }
    }

    @Test
    fun cardsNewestFirstWithTheirStatus() {
        val rabies = text(R.string.vaccine_type_rabies)
        val titerTest = text(R.string.titer_test_card_type_body)
        waitForText(rabies)
        waitForText(titerTest)

        // Today's rabies card must sit above the titer test card.
        assertTrue(top(rabies) < top(titerTest))
        compose.onAllNodesWithText(text(R.string.vaccination_note_status_valid)).onFirst().assertExists()
        // The expected titer status comes from the app's own helpers applied to this date, so it
        // follows their rule rather than a fixed string.
        val titerStatus = getVaccinationNoteTypeStatus(getVaccinationNoteType("2027-01-10T10:00:00Z"), context)
        compose.onAllNodesWithText(titerStatus).onFirst().assertExists()
    }

    @Test
    fun seeProofOpensTheSheetTitledWithTheCardsType() {
        val rabies = text(R.string.vaccine_type_rabies)
        // The lookup is lazy and runs again at each assertion on it.
        val proof = compose.onNodeWithText(text(R.string.tooltip_body_text_soon))
        waitForText(rabies)
        val rabiesTexts = compose.onAllNodesWithText(rabies).fetchSemanticsNodes().size
        // The tooltip text must not be displayed yet; runCatching turns the assertion's throw into
        // a failure result.
        assertTrue(runCatching { proof.assertIsDisplayed() }.isFailure)

        // The newest card, given today, comes first.
        compose.onAllNodesWithText(text(R.string.vaccination_card_button_see_proof)).onFirst().performClick()

        compose.waitUntil(10_000) { runCatching { proof.assertIsDisplayed() }.isSuccess }
        // The sheet's title adds exactly one rabies text to the count taken before the click, for
        // example 1 before and 2 after.
        compose.onAllNodesWithText(rabies).assertCountEquals(rabiesTexts + 1)
    }
}

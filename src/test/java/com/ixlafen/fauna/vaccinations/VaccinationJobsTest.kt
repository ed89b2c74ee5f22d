/*
 * Launches MainActivity from scratch and drives the Compose vaccination area's tabs: a failing
 * cards request, the scan explainer with and without a user, and the recommendation articles.
 * start seeds a logged-in user with a dog under a different phone in each test, or seeds nobody
 * for the logged-out case, and then launches. openTab waits for a tab label and clicks the
 * selectable node that carries it. Back goes through the activity's back dispatcher, and every
 * check waits on texts taken from resources.
 */
package com.ixlafen.fauna.vaccinations

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixlafen.fauna.MainActivity
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animal.AnimalTestServer
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The vaccinations tab's error state, the scan explainer tab and the recommendations tab, each from
 * the app's start.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class VaccinationJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun text(id: Int) = context.getString(id)

    /**
     * True if any node in the merged tree carries the text; it does not wait.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Pumps the UI before each check, so pending recomposition and requests run between polls; it
     * gives up after 10 seconds.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) { compose.waitForIdle(); shown(text) }

    private fun start(phone: String?) {
        // A null phone skips seeding, so the app starts with no user.
        if (phone != null) AnimalTestServer.loggedInHousehold(context, phone, AnimalCreate(type = AnimalType.DOG, name = "Bella"))
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun openTab(label: Int) {
        waitForText(text(label))
        // isSelectable separates the tab from other nodes with the same label, such as the
        // explainer's scan button.
        compose.onNode(hasText(text(label)) and isSelectable()).performClick()
    }

    /**
     * Runs on the main thread, so whichever callback the dispatcher holds at that moment handles
     * the press, as it would a system back.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun failedCardsRequestShowsTheError() {
        // The server fails every VaccinationCards operation until this is reset, and finally
        // resets it even when an assertion fails.
        AnimalTestServer.server.setFailing("VaccinationCards", true)
        try {
            start("50000001")
            openTab(R.string.title_nav_bar_vaccinations)
            waitForText(text(R.string.error_generic))
            // The error replaces both the empty state and the loading state.
            assertFalse(shown(text(R.string.no_vaccinations_title)))
            assertFalse(shown(text(R.string.vaccination_cards_loading)))
        } finally {
            AnimalTestServer.server.setFailing("VaccinationCards", false)
        }
    }

    @Test
    fun explainersScanButtonOpensTheScanner() {
        start("50000002")
        // Camera permission is granted in advance, so opening the scanner does not stop at a
        // permission request.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        openTab(R.string.scan_barcode_button)
        waitForText(text(R.string.barcode_explainer_title))

        // The tab carries the same label, so requiring a clickable, non-selectable node picks the
        // explainer's button.
        compose.onNode(hasText(text(R.string.scan_barcode_button)) and hasClickAction() and !isSelectable()).performClick()
        waitForText(text(R.string.barcode_clinician_scan_title))

        // Back from the scanner returns to the explainer and does not leave the tab.
        back()
        waitForText(text(R.string.barcode_explainer_title))
    }

    @Test
    fun explainerWithoutAUserShowsTheVision() {
        // With no user, the scan tab shows the vision content in place of the explainer.
        start(null)
        openTab(R.string.scan_barcode_button)
        waitForText(text(R.string.vision_title))
        waitForText(text(R.string.content_header_title_fauna))
    }

    @Test
    fun recommendationsListNineArticlesThatOpen() {
        start("50000003")
        openTab(R.string.title_recommendations)
        waitForText(text(R.string.content_front_page_card_title))
        // Scrolling to each of the nine titles in turn fails if any is missing, because
        // performScrollToNode needs a matching node.
        listOf(
            R.string.content_title_0, R.string.content_title_1, R.string.content_title_2,
            R.string.content_title_3, R.string.content_title_4, R.string.content_title_5,
            R.string.content_title_6, R.string.content_title_7, R.string.content_title_8,
        ).forEach { compose.onNode(hasScrollAction()).performScrollToNode(hasText(text(it))) }

        // The front page card's button opens the vision page, and back returns to the list.
        compose.onNode(hasText(text(R.string.content_front_page_card_button_text)) and hasClickAction()).performClick()
        waitForText(text(R.string.vision_title))
        back()
        waitForText(text(R.string.content_front_page_card_title))

        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text(R.string.content_title_4)))
        // An article opens through a click on its title after scrolling it into reach.
        compose.onNode(hasText(text(R.string.content_title_4)) and hasClickAction()).performClick()
        waitForText(text(R.string.content_body_4))
        back()
        waitForText(text(R.string.content_front_page_card_title))
        // After back, the article body is no longer on screen.
        assertFalse(shown(text(R.string.content_body_4)))
    }

    @Test
    fun earArticleShowsItsOwnAuthor() {
        start("50000004")
        openTab(R.string.title_recommendations)
        waitForText(text(R.string.content_front_page_card_title))
        // Article 7 must show its own author text and not the author text of another article.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text(R.string.content_title_7)))
        compose.onNode(hasText(text(R.string.content_title_7)) and hasClickAction()).performClick()
        waitForText(text(R.string.content_body_7))
        assertTrue(shown(text(R.string.content_author_pernille)))
        assertFalse(shown(text(R.string.content_author_klara)))
    }
}

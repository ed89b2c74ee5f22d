/*
 * Tests the household screen: showing and editing a household, inviting a person, and a user
 * without a household either joining through an invitation code or creating one. Each test seeds
 * its own phone number through AnimalTestServer, so the tests do not share households. save waits
 * until a button's enabled state matches the expected validation outcome and clicks only when it
 * is enabled, which lets one helper check both rejected and accepted input. Refusals are provoked
 * either by storing an invalid token or by setFailing, and both are undone afterwards.
 */
package com.ixlafen.fauna.household

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.apollographql.apollo.api.Input
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animal.AnimalTestServer
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.userCode.UserDataSource
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(AndroidJUnit4::class)
class HouseholdJobsTest : ViewScreenTest() {

    private fun householdWithRex(phone: String) = AnimalTestServer.loggedInHousehold(context, phone,
        AnimalCreate(type = AnimalType.DOG, name = "Rex", identificationNumber = Input.fromNullable("208098100777777")))

    /**
     * Returns null when the user has no household, instead of failing.
     */
    private fun serverHouseholdName() = runBlocking {
        (UserDataSource(apolloClient(User(context))).user().first() as Result.Success).data.household?.fragments?.householdDetail?.name
    }

    /**
     * Fails on a timeout if the button never reaches the expected state within five seconds.
     */
    private fun save(id: Int, enabled: Boolean) {
        compose.waitUntil(5_000) { view<View>(id).isEnabled == enabled }
        if (enabled) click(id)
    }

    @Test
    fun householdIsShownAndItsEditSaved() {
        householdWithRex("40000001")
        openHouseholdScreen()
        waitShown("Hjemme")
        waitShown("Skovvej 1, 8000 Aarhus")
        waitShown("208098100777777")

        click(R.id.floating_action_button_edit)
        assertEquals("Hjemme", view<EditText>(R.id.text_input_edit_text_name).text.toString())
        type(R.id.text_input_edit_text_name, "Villa Kulla")
        // A three-digit postal code keeps save disabled; the four-digit code below enables it.
        type(R.id.text_input_edit_text_postal_code, "810")
        save(R.id.fragment_household_button_save, enabled = false)
        type(R.id.text_input_edit_text_postal_code, "8100")
        save(R.id.fragment_household_button_save, enabled = true)

        waitShown("Villa Kulla")
        waitShown("Skovvej 1, 8100 Aarhus")
        assertEquals("Villa Kulla", serverHouseholdName())

        // The animal, listed after the user, opens the animal form.
        view<RecyclerView>(R.id.recycler_view_household).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        compose.waitUntil(5_000) { destination() == R.id.fragment_animal }
    }

    @Test
    fun addDialogInvitesAPersonAndOpensTheAnimalForm() {
        householdWithRex("40000002")
        openHouseholdScreen()
        waitShown("Hjemme")

        click(R.id.floating_action_button_add)
        // Item 1 of the add dialog is the invitation form; item 0, used at the end, opens the
        // animal form.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        type(R.id.edit_text_invite_name, "Bo")
        // Seven digits keep invite disabled; eight digits below enable it.
        type(R.id.edit_text_invite_phone, "4000009")
        save(R.id.button_invite, enabled = false)
        type(R.id.edit_text_invite_phone, "40000009")
        // An invitation the server refuses shows the error on the form.
        val token = User(context).getToken()!!
        // An invalid token makes the server refuse the invitation, which the form reports as an
        // error on the phone field.
        User(context).setToken("not-a-token")
        save(R.id.button_invite, enabled = true)
        compose.waitUntil(5_000) { view<TextInputLayout>(R.id.text_input_layout_phone).error != null }
        User(context).setToken(token)

        // A new visit to the form starts a new invitation.
        activity().onBackPressedDispatcher.onBackPressed()
        click(R.id.floating_action_button_add)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        type(R.id.edit_text_invite_name, "Bo")
        type(R.id.edit_text_invite_phone, "40000009")
        save(R.id.button_invite, enabled = true)

        // Back on the household screen, the pending invitation follows the members.
        waitShown("40000009")
        // The invitation's row comes after the animal's, because pending invitations are listed
        // after the members.
        assertTrue(texts().indexOf("Bo") > texts().indexOf("Rex"))

        click(R.id.floating_action_button_add)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        compose.waitUntil(5_000) { destination() == R.id.fragment_animal }
    }

    /** Opens the add dialog's invitation form and types the name and phone number. */
    private fun inviteForm(phone: String) {
        click(R.id.floating_action_button_add)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        type(R.id.edit_text_invite_name, "Bo")
        type(R.id.edit_text_invite_phone, phone)
    }

    @Test
    fun invitationWhoseRequestFailsShowsTheFormsError() {
        householdWithRex("40000011")
        openHouseholdScreen()
        inviteForm("40000012")
        server.setFailing("householdInviteUser", true)
        try {
            save(R.id.button_invite, enabled = true)
            compose.waitUntil(5_000) { view<TextInputLayout>(R.id.text_input_layout_phone).error != null }
        } finally {
            server.setFailing("householdInviteUser", false)
        }
    }

    @Test
    fun inviteTappedAgainWhileOnItsWaySendsOneInvitation() {
        householdWithRex("40000013")
        openHouseholdScreen()
        inviteForm("40000014")
        val invite = view<View>(R.id.button_invite)
        save(R.id.button_invite, enabled = true)
        // A tap reaches the button only while it is enabled.
        if (invite.isEnabled) invite.performClick()
        waitShown("40000014")
        // The pause gives any second request time to reach the server before the invitations are
        // counted.
        Thread.sleep(1_000)
        val invitations = runBlocking { HouseholdDataSource(apolloClient(User(context))).householdInvitations().first() as Result.Success }
        // Exactly one invitation for the number proves that the repeated tap sent nothing more.
        assertEquals(1, invitations.data.count { it.user.fragments.userDetail.phone == "40000014" })
    }

    @Test
    fun editAndOwnRowDoNothingBeforeTheUserHasArrived() {
        householdWithRex("40000015")
        openHouseholdScreen()
        waitShown("Rex")
        // The current destination is remembered so the test can show that the taps did not
        // navigate anywhere.
        val household = destination()
        server.setFailing("Me", true)
        try {
            // Reloading while the user query fails leaves the screen without a user, the state the
            // taps are tested in.
            ViewModelProvider(activity())[HouseholdViewModel::class.java].reloadUser()
            assertEquals(listOf<Throwable>(), crashesDuring {
                click(R.id.floating_action_button_edit)
                view<RecyclerView>(R.id.recycler_view_household).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                compose.waitForIdle()
            })
            assertEquals(household, destination())
        } finally {
            server.setFailing("Me", false)
        }
    }

    @Test
    fun userWithoutHouseholdRedeemsAnInvitationCode() {
        householdWithRex("40000003")
        runBlocking { HouseholdDataSource(apolloClient(User(context))).inviteToHousehold("Bo", "40000004").first() }
        // The invitation code is the last word of the SMS the server recorded for the invited
        // number.
        val code = server.lastSms("40000004")!!.substringAfterLast(' ')
        loggedIn("40000004")
        // Marking onboarding as seen lets the activity go straight to the household screen.
        User(context).setSeenOnBoarding()
        openHouseholdScreen()

        click(R.id.floating_action_button_add)
        // Whichever code the server sent, the other value is typed, so the first attempt is always
        // wrong.
        type(R.id.edit_text_invite_invitation_code, if (code == "0000") "1111" else "0000")
        click(R.id.button_next)
        waitShown("Wrong invitation code")

        type(R.id.edit_text_invite_invitation_code, code)
        click(R.id.button_next)
        waitShown("Hjemme")
        // Users come first, then the animals.
        waitShown("Rex")
        // The range check requires the invited user to be present and listed before the animal.
        assertTrue(texts().indexOf("Bo") in 0 until texts().indexOf("Rex"))
        assertEquals("Hjemme", serverHouseholdName())
    }

    @Test
    fun userWithoutHouseholdCreatesOne() {
        loggedIn("40000005")
        User(context).setSeenOnBoarding()
        openHouseholdScreen()

        click(R.id.floating_action_button_edit)
        type(R.id.text_input_edit_text_name, "Sommerhus")
        type(R.id.text_input_edit_text_street, "Strandvej 3")
        // A two-digit postal code keeps the create button disabled until the four-digit code
        // replaces it.
        type(R.id.text_input_edit_text_postal_code, "30")
        type(R.id.text_input_edit_text_city, "Hornbæk")
        save(R.id.button_create_household, enabled = false)
        type(R.id.text_input_edit_text_postal_code, "3100")
        save(R.id.button_create_household, enabled = true)

        waitShown("Sommerhus")
        waitShown("Strandvej 3, 3100 Hornbæk")
        assertEquals("Sommerhus", serverHouseholdName())
    }
}

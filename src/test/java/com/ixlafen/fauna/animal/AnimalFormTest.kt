/*
 * Robolectric tests of the animal form, reached from the household screen through ViewScreenTest's
 * helpers. Each test starts from a logged-in household seeded with one dog and drives the form
 * through its views. It then checks both the screen and what the server stored, which is read back
 * through UserDataSource the way the app reads it.
 */
package com.ixlafen.fauna.animal

import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.apollographql.apollo.api.Input
import com.ixlafen.fauna.R
import com.ixlafen.fauna.apolloClient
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
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(AndroidJUnit4::class)
class AnimalFormTest : ViewScreenTest() {

    /** The household's animals as the server has them, read through the app's own data source. */
    private fun serverAnimals() = runBlocking {
        // The cast makes the test fail with a ClassCastException if the server answers with an
        // error.
        val me = UserDataSource(apolloClient(User(context))).user().first() as Result.Success
        me.data.household!!.fragments.householdDetail.animals.map { it.fragments.animalDetail }
    }

    @Test
    fun animalRowOpensTheFormAndSavesTheChange() {
        AnimalTestServer.loggedInHousehold(context, "20000201",
            AnimalCreate(type = AnimalType.DOG, name = "Rex", identificationNumber = Input.fromNullable("208098100888888")))
        openHouseholdScreen()
        waitShown("Rex")

        // The animal is listed after the user.
        view<RecyclerView>(R.id.recycler_view_household).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The test polls because navigation happens only after the click is handled on the main
        // looper.
        compose.waitUntil(5_000) { destination() == R.id.fragment_animal }
        waitShown("208098100888888")
        type(R.id.text_input_edit_text_name, "Rollo")
        // Switches the type from dog to cat, so the stored record also proves that the type was
        // sent.
        click(R.id.button_cat)
        click(R.id.button_create_animal)

        // The saved form closes and the household list shows the change.
        compose.waitUntil(10_000) { destination() == R.id.household_screen }
        waitShown("Rollo")
        // single() also proves that the edit changed the existing animal rather than adding a
        // second one.
        val animal = serverAnimals().single()
        assertEquals("Rollo", animal.name)
        assertEquals(AnimalType.CAT, animal.type)
        assertEquals("208098100888888", animal.identificationNumber)
    }

    @Test
    fun refusedSaveShowsTheErrorAndKeepsTheForm() {
        AnimalTestServer.loggedInHousehold(context, "20000203", AnimalCreate(type = AnimalType.DOG, name = "Rex"))
        openHouseholdScreen()
        waitShown("Rex")
        view<RecyclerView>(R.id.recycler_view_household).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        compose.waitUntil(5_000) { destination() == R.id.fragment_animal }
        type(R.id.text_input_edit_text_name, "Rollo")

        // Reset in finally, so a timeout here does not leave the server refusing updates for later
        // tests.
        server.setFailing("updateAnimal", true)
        try {
            click(R.id.button_create_animal)
            // The snack bar tells of the refused request, and the form stays open on the change.
            compose.waitUntil(10_000) { texts().any { it.contains("400") } }
        } finally {
            server.setFailing("updateAnimal", false)
        }
        assertEquals(R.id.fragment_animal, destination())
        assertEquals("Rollo", view<android.widget.EditText>(R.id.text_input_edit_text_name).text.toString())
        // The server still holds the old name, so nothing was saved.
        assertEquals("Rex", serverAnimals().single().name)
    }

    @Test
    fun addDialogCreatesAnAnimal() {
        AnimalTestServer.loggedInHousehold(context, "20000202",
            AnimalCreate(type = AnimalType.DOG, name = "Rex"))
        openHouseholdScreen()
        waitShown("Rex")

        click(R.id.floating_action_button_add)
        // Item 0 of the add dialog is the choice that opens the animal form, so the test depends
        // on that order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        compose.waitUntil(5_000) { destination() == R.id.fragment_animal }
        // A new animal: the form does not open on Rex.
        assertEquals("", view<android.widget.EditText>(R.id.text_input_edit_text_name).text.toString())
        type(R.id.text_input_edit_text_name, "Misse")
        click(R.id.button_cat)
        type(R.id.text_input_edit_text_text_field_identification_number, "941000011122233")
        click(R.id.button_create_animal)

        compose.waitUntil(10_000) { destination() == R.id.household_screen }
        waitShown("Misse")
        // Rex must still be listed, which shows that the new animal was added rather than
        // replacing Rex.
        waitShown("Rex")
        // Looked up by name, because the household now has two animals.
        val misse = serverAnimals().single { it.name == "Misse" }
        assertEquals(AnimalType.CAT, misse.type)
        assertEquals("941000011122233", misse.identificationNumber)
    }
}

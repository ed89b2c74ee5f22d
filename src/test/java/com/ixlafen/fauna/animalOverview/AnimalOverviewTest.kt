/*
 * Checks the animal overview and the vaccination card with ViewScreenTest's helpers, against a
 * household whose dog gets a vaccination note before the screens open. The seeding logs in through
 * AnimalTestServer, looks up the animal's id through UserDataSource, and creates the note through
 * BarcodeDataSource. The test then opens the household screen and reaches both screens by
 * navigating the activity's NavController to their destination ids, waiting for idle after each
 * move.
 */
package com.ixlafen.fauna.animalOverview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animal.AnimalTestServer
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.barcode.BarcodeDataSource
import com.ixlafen.fauna.household.ViewScreenTest
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.userCode.UserDataSource
import com.ixlafen.fauna.util.Result
import com.ixlafen.fauna.util.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The animal overview and the vaccination card, View screens that nothing in the app opens yet:
 * the test opens them from the household screen.
 */
@RunWith(AndroidJUnit4::class)
class AnimalOverviewTest : ViewScreenTest() {

    /** A new household's dog Bella, given the rabies vaccine by the seeded clinician. */
    private fun bellaVaccinated(phone: String) = runBlocking {
        AnimalTestServer.loggedInHousehold(context, phone, AnimalCreate(type = AnimalType.DOG, name = "Bella"))
        val apollo = apolloClient(User(context))
        val me = UserDataSource(apollo).user().first() as Result.Success
        // The household holds only the one animal that was just created, so the first entry is
        // that dog.
        val bella = me.data.household!!.fragments.householdDetail.animals.first().fragments.animalDetail.id
        // first with a predicate waits until a Result.Success arrives, skipping any emissions
        // before it.
        BarcodeDataSource(apollo).createBarcodeVaccinationNotes("5701234000028", "clinician-1", bella)
            .first { it is Result.Success }
    }

    /**
     * The controller comes from the activity's nav host view; the non-null assertion fails if that
     * view is missing.
     */
    private fun navController() = Navigation.findNavController(activity().findViewById<View>(R.id.nav_host_fragment)!!)

    private fun navigate(id: Int) {
        navController().navigate(id)
        // Waiting for idle lets the fragment transaction and its first composition settle before
        // the caller asserts.
        compose.waitForIdle()
    }

    @Test
    fun overviewShowsTheSignedNotesAndTheCardItsNotes() {
        bellaVaccinated("50000011")
        openHouseholdScreen()
        navigate(R.id.fragment_animal_overview)

        waitShown("Bella")
        waitShown(context.getString(R.string.vaccine_type_rabies))
        waitShown("R5678")
        waitShown("Dyrlæge Mette Holm")
        // The clinician's signature, downloaded from the server's files.
        compose.waitUntil(10_000) { view<ImageView>(R.id.image_view_clinician).drawable != null }

        navigate(R.id.fragment_vaccination_card)
        // The name sits in a plain TextView, so the test polls the view itself.
        compose.waitUntil(10_000) { view<TextView>(R.id.text_view_animal_name).text == "Bella" }
        waitShown(context.getString(R.string.vaccine_type_rabies))
        waitShown("R5678")

        // Popping the card returns to the overview, whose invite button has to reach the household
        // invitations.
        navController().popBackStack()
        click(R.id.button_invite_household)
        compose.waitUntil(5_000) { destination() == R.id.fragment_household_invitations }
    }
}

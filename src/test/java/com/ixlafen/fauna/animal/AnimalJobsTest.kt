package com.ixlafen.fauna.animal

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(AndroidJUnit4::class)
class AnimalJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun text(id: Int) = context.getString(id)

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The household's animals as the server has them, read through the app's own data source. */
    private fun serverAnimals() = runBlocking {
        val me = UserDataSource(apolloClient(User(context))).user().first() as Result.Success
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
        compose.onNodeWithText(text(R.string.animal_edit_save)).performClick()

        waitForText(text(R.string.animal_profile_name))
        waitForText("Molly")
        assertEquals("Molly", serverAnimals().single().name)
    }
}

/*
 * Starts the one stub server the tests share and seeds logged-in households through the app's own
 * data sources, so seeding makes the same GraphQL calls the app does. The server starts lazily on
 * a free port and publishes its URL in a system property, and this has to happen before
 * apolloClient reads that property. loggedInHousehold therefore touches server first, then logs
 * in, creates the household and an optional animal, leaving the token stored in User for the
 * activity a test launches next.
 */
package com.ixlafen.fauna.animal

import android.content.Context
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.createAccount.AccountDataSource
import com.ixlafen.fauna.household.HouseholdDataSource
import com.ixlafen.fauna.stubserver.StubServer
import com.ixlafen.fauna.type.AnimalCreate
import com.ixlafen.fauna.util.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * One stub server for these tests, started before the app's Apollo.kt reads its address.
 */
object AnimalTestServer {
    val server: StubServer by lazy {
        StubServer().also {
            // Port zero lets the system choose a free port, and url() reports the port that was
            // actually bound.
            it.start(0)
            System.setProperty("fauna.server", it.url())
        }
    }

    /**
     * Logs a new user in through the app's own data sources, gives them a household and, when
     * given, an animal; the token stays stored for the app.
     */
    fun loggedInHousehold(context: Context, phone: String, animal: AnimalCreate? = null) {
        // Evaluating the lazy property here starts the server and sets the property before
        // apolloClient is built on the next lines.
        server
        val user = User(context)
        val apollo = apolloClient(user)
        val accounts = AccountDataSource(apollo, user)
        runBlocking {
            accounts.requestLoginCode(phone).first()
            // The login code is taken as the last space-separated word of the SMS that the server
            // recorded for this phone; the non-null assertion fails if no code was sent.
            accounts.login(phone, server.lastSms(phone)!!.substringAfterLast(' ')).first()
            HouseholdDataSource(apollo).createHousehold("Hjemme", "Aarhus", "8000", "Skovvej 1").first()
            if (animal != null) AnimalDataSource(apollo).createAnimal(animal).first()
        }
    }
}

/*
 * Hosts the app's Compose navigation and decides at launch whether to send the user to the welcome
 * route or register the household for push notifications. onCreate sets up the version observer
 * before the login check, so an outdated-version result can show the update prompt over the normal
 * page. Each resume runs the version check again and attaches a push listener that refreshes
 * appointments, unread conversations and discharge notes while the activity is visible. Login
 * redirects are posted to the window so they run after composition has created the NavController.
 */
package com.ixlafen.fauna

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ixlafen.fauna.animalProfile.UpdateAppComposable
import com.ixlafen.fauna.appointments.AppointmentsViewModel
import com.ixlafen.fauna.clinic.ClinicViewModel
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.dischargeNotes.DischargeNotesViewModel
import com.ixlafen.fauna.userCode.UserViewModel
import com.ixlafen.fauna.welcome.WelcomeDestination
import com.google.firebase.messaging.RemoteMessage
import com.pusher.pushnotifications.PushNotificationReceivedListener
import com.pusher.pushnotifications.PushNotifications
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val viewModel: ClinicViewModel by viewModels()
    private val appointmentsViewModel: AppointmentsViewModel by viewModels()
    private val dischargeNotesViewModel: DischargeNotesViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private lateinit var navController: NavHostController
    /**
     * This is Compose state, so setting it from the version observer recomposes setContent and
     * draws the update prompt on top of AppPage.
     */
    private var showUpdateApp by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        versionStuff()
        userLoggedIn()

        setContent {
            // navController is assigned only here, during composition, so any navigation must wait
            // until this has run.
            navController = rememberNavController()
            AppPage(navController)
            if (showUpdateApp) {
                val uriHandler = LocalUriHandler.current
                FaunaTheme {
                    UpdateAppComposable {
                        uriHandler.openUri("https://play.google.com/store/apps/details?id=com.ixlafen.faunaapp")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only at launch, so the update prompt can appear after the
        // app returns to the foreground.
        viewModel.versionCheck()
        subscribeNotifications()
    }

    private fun fetchNotifications() {
        appointmentsViewModel.appointments()
        viewModel.unreadConversation()
        dischargeNotesViewModel.dischargeNotes()
    }

    private fun subscribeNotifications() {
        // Refresh notification data whenever a push arrives while this activity is visible
        PushNotifications.setOnMessageReceivedListenerForVisibleActivity(
            this,
            object : PushNotificationReceivedListener {
                override fun onMessageReceived(remoteMessage: RemoteMessage) {
                    fetchNotifications()
                }
            }
        )
    }

    private fun userLoggedIn() {
        // Only a user who is logged in locally gets the server check; everyone else goes straight
        // to the welcome route.
        if (userViewModel.loggedIn().not()) {
            navigateToLogin()
        } else {
            userAuthenticationCheck()
        }
    }

    private fun userAuthenticationCheck() {
        // The observer is registered before user() is called. A response without a household
        // detail id, including a null response, sends the user to login.
        userViewModel.userResponse.observe(this) { response ->
            val id = response?.household?.fragments?.householdDetail?.id

            if (id != null) {
                pusherRegistration(id)
            } else {
                navigateToLogin()
            }
        }

        userViewModel.user()
    }

    private fun versionStuff() {
        viewModel.versionResponse.observe(this) { v ->
            if (v == false) {
                showUpdateAppFragmentDialog()
            }
        }
    }

    private fun pusherRegistration(householdDetailId: String) {
        PushNotifications.start(this, "YOUR_PUSHER_INSTANCE_ID")
        // The household detail id is the interest, so pushes sent to that household reach this
        // device.
        PushNotifications.addDeviceInterest(householdDetailId)
    }

    private fun navigateToLogin() {
        // The check can answer before setContent has composed the NavController, so the
        // navigation waits until the window is attached.
        window.decorView.post {
            navController.navigate(WelcomeDestination.route) { launchSingleTop = true }
        }
    }

    private fun showUpdateAppFragmentDialog() {
        showUpdateApp = true
    }
}

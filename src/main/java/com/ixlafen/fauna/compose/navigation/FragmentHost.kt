/*
 * Embeds the View-based part of the app as one destination of the Compose navigation.
 * FragmentHostDestination names its route. FragmentHost inflates the activity layout each time it
 * enters, wires the bottom bar to the nested NavController, and shows badges from activity-scoped
 * view models. When it leaves, onRelease removes the NavHostFragment so the next inflation can add
 * a fresh one.
 */
package com.ixlafen.fauna.compose.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ixlafen.fauna.R
import com.ixlafen.fauna.appointments.AppointmentsViewModel
import com.ixlafen.fauna.clinic.ClinicViewModel
import com.ixlafen.fauna.databinding.ActivityMainBinding

object FragmentHostDestination : FaunaNavigationDestination {
    override val route = "fragment_host_route"
    override val destination = "fragment_host_destination"
}

/**
 * The View screens inside the Compose shell: activity_main's NavHostFragment (nav_host_fragment,
 * which names the navigation graph) and its bottom_navigation, whose item ids are destinations of
 * that graph. The conversation and appointments items carry a badge while the flags that
 * MainActivity refreshes on each push are set.
 */
@Composable
fun FragmentHost() {
    // The cast fails unless this runs inside a FragmentActivity, which both the fragment layout
    // and ViewModelProvider need.
    val activity = LocalContext.current as FragmentActivity
    AndroidView(
        // The whole screen: the layout's weighted nav host and lists would get no height otherwise.
        modifier = Modifier.fillMaxSize(),
        factory = {
            // The activity's inflater lets the FragmentContainerView add its NavHostFragment.
            ActivityMainBinding.inflate(activity.layoutInflater).apply {
                val hostFragment = navHostFragment.getFragment<NavHostFragment>()
                val navController = hostFragment.navController
                // Navigates to the item's id and returns true, so the bar marks that item as
                // selected.
                bottomNavigation.setOnItemSelectedListener { navController.navigate(it.itemId); true }
                // The activity's own view models, observed until onRelease removes the host fragment.
                val viewModels = ViewModelProvider(activity)
                viewModels[ClinicViewModel::class.java].unreadMessages.observe(hostFragment) {
                    // getOrCreateBadge reuses the item's badge, so each update only switches its
                    // visibility.
                    bottomNavigation.getOrCreateBadge(R.id.fragment_conversation).isVisible = it
                }
                viewModels[AppointmentsViewModel::class.java].newAppointment.observe(hostFragment) {
                    bottomNavigation.getOrCreateBadge(R.id.fragment_appointments).isVisible = it
                }
            }.root
        },
        // A later visit inflates the layout again, which adds a NavHostFragment only when the
        // old one is gone.
        onRelease = {
            val fragmentManager = activity.supportFragmentManager
            val navHostFragment = fragmentManager.findFragmentById(R.id.nav_host_fragment)
            if (navHostFragment != null && !fragmentManager.isDestroyed) {
                // Removing the fragment at once, before the layout is recreated, lets a new one be
                // added. Allowing state loss lets this run even after the activity has saved its
                // state.
                fragmentManager.beginTransaction().remove(navHostFragment).commitNowAllowingStateLoss()
            }
        }
    )
}

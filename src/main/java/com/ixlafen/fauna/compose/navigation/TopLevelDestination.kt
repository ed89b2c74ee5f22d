package com.ixlafen.fauna.compose.navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Info
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animal.AnimalDestination
import com.ixlafen.fauna.barcode.BarcodeDestination
import com.ixlafen.fauna.compose.Icon
import com.ixlafen.fauna.recommendations.RecommendationsDestination
import com.ixlafen.fauna.vaccinations.VaccinationsDestination

/**
 * A destination of the bottom bar: its route opens the destination's graph, and the icon and the
 * label show in the bar.
 */
data class TopLevelDestination(
    override val route: String,
    override val destination: String,
    val selectedIcon: Icon,
    val unselectedIcon: Icon,
    @StringRes val iconTextId: Int,
) : FaunaNavigationDestination

/**
 * The bottom bar, in this order. The last one holds the View screens (household, clinic,
 * conversation, appointments, discharge notes ...).
 */
val topLevelDestinations = listOf(
    TopLevelDestination(
        route = AnimalDestination.route,
        destination = AnimalDestination.destination,
        selectedIcon = Icon.DrawableResourceIcon(R.drawable.paw),
        unselectedIcon = Icon.DrawableResourceIcon(R.drawable.paw),
        iconTextId = R.string.mobile_navbar_animal_tab
    ),
    TopLevelDestination(
        route = VaccinationsDestination.route,
        destination = VaccinationsDestination.destination,
        selectedIcon = Icon.DrawableResourceIcon(R.drawable.vaccine),
        unselectedIcon = Icon.DrawableResourceIcon(R.drawable.vaccine),
        iconTextId = R.string.title_nav_bar_vaccinations
    ),
    TopLevelDestination(
        route = BarcodeDestination.route,
        destination = BarcodeDestination.destination,
        selectedIcon = Icon.DrawableResourceIcon(R.drawable.qr),
        unselectedIcon = Icon.DrawableResourceIcon(R.drawable.qr),
        iconTextId = R.string.scan_barcode_button
    ),
    TopLevelDestination(
        route = RecommendationsDestination.route,
        destination = RecommendationsDestination.destination,
        selectedIcon = Icon.ImageVectorIcon(Icons.Filled.Info),
        unselectedIcon = Icon.ImageVectorIcon(Icons.Outlined.Info),
        iconTextId = R.string.title_recommendations
    ),
    TopLevelDestination(
        route = FragmentHostDestination.route,
        destination = FragmentHostDestination.destination,
        selectedIcon = Icon.ImageVectorIcon(Icons.Filled.Home),
        unselectedIcon = Icon.ImageVectorIcon(Icons.Outlined.Home),
        iconTextId = R.string.menu_household
    ),
)

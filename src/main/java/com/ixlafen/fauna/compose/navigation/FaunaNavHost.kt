/*
 * Declares the app's Compose navigation graph: a single NavHost whose nested graphs register every
 * screen, starting at the animal route unless the caller passes another one. The screens here
 * never move the navController themselves. Each callback hands onNavigateToDestination a
 * FaunaNavigationDestination plus either a concrete route with its arguments filled in or null, so
 * the caller performs the actual navigation. All back actions go through the single onBackClick.
 * Destinations that take arguments build their route with createNavigationRoute, which must stay
 * consistent with the route pattern each graph registers.
 */
package com.ixlafen.fauna.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.ixlafen.fauna.animal.AnimalDestination
import com.ixlafen.fauna.animal.animalGraph
import com.ixlafen.fauna.animalCreate.AnimalCreateDestination
import com.ixlafen.fauna.animalCreate.animalCreateGraph
import com.ixlafen.fauna.animalEdit.AnimalEditDestination
import com.ixlafen.fauna.animalEdit.animalEditGraph
import com.ixlafen.fauna.barcode.BarcodeScannerDestination
import com.ixlafen.fauna.barcode.barcodeGraph
import com.ixlafen.fauna.barcode.barcodeScannerGraph
import com.ixlafen.fauna.content.ContentDestination
import com.ixlafen.fauna.content.ContentRoute
import com.ixlafen.fauna.householdInvitations.householdInvitationGraph
import com.ixlafen.fauna.login.AccessCodeDestination
import com.ixlafen.fauna.login.PhoneNumberDestination
import com.ixlafen.fauna.login.accessCodeGraph
import com.ixlafen.fauna.login.phoneNumberGraph
import com.ixlafen.fauna.onboarding.OnBoardingDestination
import com.ixlafen.fauna.onboarding.onBoardingGraph
import com.ixlafen.fauna.recommendations.recommendationsGraph
import com.ixlafen.fauna.vaccinations.VaccinationsDestination
import com.ixlafen.fauna.vaccinations.vaccinationGraph
import com.ixlafen.fauna.vision.VisionDestination
import com.ixlafen.fauna.vision.visionGraph
import com.ixlafen.fauna.welcome.WelcomeDestination
import com.ixlafen.fauna.welcome.welcomeGraph

/**
 * navController is only handed to NavHost, and startDestination must match a route registered
 * below or NavHost cannot resolve it.
 */
@Composable
fun FaunaNavHost(
    navController: NavHostController,
    topLevelDestinations: List<TopLevelDestination>,
    onNavigateToDestination: (FaunaNavigationDestination, deepLink: String?) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    startDestination: String = AnimalDestination.route,
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // The animal graph nests the welcome, onboarding, login, create, edit and invitation
        // graphs. Login runs from phone number to an access code route built from the value the
        // phone step passes, and then back to animals.
        animalGraph(
            showWelcome = {
                onNavigateToDestination(WelcomeDestination,null)
            },
            showCreateAnimal = {
                onNavigateToDestination(AnimalCreateDestination, null)
            },
            showEditAnimal = {
                                val navRoute = AnimalEditDestination.createNavigationRoute(it)
                onNavigateToDestination(AnimalEditDestination,navRoute)
            },
            nestedGraphs = {
                welcomeGraph(
                    showOnBoarding = {
                        onNavigateToDestination(OnBoardingDestination,null)
                                           },
                    showLogin = {
                        onNavigateToDestination(PhoneNumberDestination,null)
                    }
                )
                onBoardingGraph(
                    navigateToWelcome = onBackClick
                )
                phoneNumberGraph(
                    showLogin = {
                        val navRoute = AccessCodeDestination.createNavigationRoute(it)
                        onNavigateToDestination(AccessCodeDestination,navRoute)
                    }
                )
                accessCodeGraph(
                    navigateToAnimals = {
                        onNavigateToDestination(AnimalDestination, null)
                    },
                )
                animalCreateGraph(
                    navigateToAnimals = {
                        onNavigateToDestination(AnimalDestination, null)
                    }
                )
                animalEditGraph(
                    navigateToAnimals = {
                        onNavigateToDestination(AnimalDestination, null)
                    }
                )
                householdInvitationGraph{
                    // Trailing lambda of householdInvitationGraph, which returns to the animal
                    // destination with no route arguments.
                    onNavigateToDestination(AnimalDestination, null)
                }
            }
        )
        // Adding a vaccination and scanning in barcodeGraph both target BarcodeScannerDestination,
        // whose screen is registered only by barcodeScannerGraph nested below.
        vaccinationGraph(
            showVaccinations = {
              onNavigateToDestination(VaccinationsDestination, null)
            },
            onAddVaccinationClick = {
                onNavigateToDestination(BarcodeScannerDestination, null)
            }
        )
        // Vision is reached from here and from recommendations, and both send VisionDestination
        // with no route.
        barcodeGraph(
            showVision = {
                onNavigateToDestination(VisionDestination, null)
            },
            onScanBarcodeClick = {
                onNavigateToDestination(BarcodeScannerDestination, null)
            },
            nestedGraphs = {
                barcodeScannerGraph(onBackClick = onBackClick)
            }
        )
        // Content clicks pass the item's id to ContentDestination.createNavigationRoute, and the
        // composable below declares contentIdArg as a string, so the route and the argument name
        // have to agree.
        recommendationsGraph(
            onContentClick = {
                val navRoute = ContentDestination.createNavigationRoute(it.id)
                onNavigateToDestination(ContentDestination, navRoute)
            },
            onVisionClick = {
                onNavigateToDestination(VisionDestination, null)
            },
            nestedGraphs = {
                composable(
                    route = ContentDestination.route,
                    arguments = listOf(navArgument(ContentDestination.contentIdArg) { type = NavType.StringType })
                ) {
                    // Leaving content reuses the shared onBackClick rather than naming a
                    // destination.
                    ContentRoute(onBackClick = onBackClick)
                }
                visionGraph()
            }
        )
        // The View screens, in activity_main's fragment NavHost.
        composable(FragmentHostDestination.route) {
            // Registered directly on the host, outside every nested graph.
            FragmentHost()
        }
    }
}

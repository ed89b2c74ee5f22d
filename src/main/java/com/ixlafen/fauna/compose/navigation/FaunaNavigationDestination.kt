/*
 * Contract each navigation target supplies: route pattern and destination name.
 */
package com.ixlafen.fauna.compose.navigation

interface FaunaNavigationDestination {
    val route: String
    val destination: String
}

/*
 * Names the barcode nested graph's route and its start screen for navigation.
 */
package com.ixlafen.fauna.barcode

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

object BarcodeDestination : FaunaNavigationDestination {
    override val route: String
        get() = "barcode_route"
    override val destination: String
        get() = "barcode_destination"
}

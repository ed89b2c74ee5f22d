/*
 * Declares the barcode scanner destination and registers it as one screen that wraps the scanner
 * in PermissionComposable.
 */
package com.ixlafen.fauna.barcode

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.ixlafen.fauna.camera.PermissionComposable
import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

object BarcodeScannerDestination : FaunaNavigationDestination {
    override val route: String
        get() = "barcode_scanner_route"
    override val destination: String
        get() = "barcode_scanner_destination"
}

fun NavGraphBuilder.barcodeScannerGraph(
    onBackClick: () -> Unit
) {
    // This screen is registered under route, not destination, so navigation must target the route
    // string.
    composable(BarcodeScannerDestination.route) {
        PermissionComposable {
            BarcodeScanner(
                onExitClicked = onBackClick
            )
        }
    }
}

/*
 * Registers the barcode nested graph, whose start screen is the barcode explainer, and passes the
 * caller's callbacks straight through to it.
 */
package com.ixlafen.fauna.barcode

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

fun NavGraphBuilder.barcodeGraph(
    showVision: () -> Unit,
    onScanBarcodeClick: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit
) {
    navigation(
        route = BarcodeDestination.route,
        startDestination = BarcodeDestination.destination
    ) {
        composable(BarcodeDestination.destination) {
            BarcodeExplainerScreen(
                showVision = showVision,
                showScanClinicianBarcode = onScanBarcodeClick
            )
        }

        // Destinations added by the caller go inside this nested graph, after its start screen.
        nestedGraphs()
    }
}

/*
 * Exposes AppPage with its default NavController as one composable lambda.
 */
package com.ixlafen.fauna

import androidx.compose.runtime.Composable

/**
 * Top-level val, so all callers share one composable lambda rendering AppPage.
 */
val appPageContent = @Composable {
    AppPage()
}

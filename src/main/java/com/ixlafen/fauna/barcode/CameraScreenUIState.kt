/*
 * Pairs a camera title string resource ID with the loading flag passed to CameraAnalyser.
 */
package com.ixlafen.fauna.barcode

data class CameraScreenUIState(
    val title: Int,
    val loading: Boolean,
)

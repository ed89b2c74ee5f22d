package com.ixlafen.fauna.barcode

/**
 * Overlay shown over the camera after a successful scan. title is a string resource id and icon a
 * drawable id.
 */
data class ConfettiComposableUIState(
    val title: Int,
    val icon: Int,
    val subtitle: String?,
    val confetti: Boolean = true,
)

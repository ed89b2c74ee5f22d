/*
 * Colour values shared by the theme. The green tone scale feeds both the light and the dark
 * scheme, and two extension properties map button roles onto existing scheme slots, so those
 * buttons follow light or dark mode.
 */
package com.ixlafen.fauna.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Tones of the primary (green) palette; the number is the tone.
 */
object primaryColors {
    val c10 = Color(0xFF002204)
    val c20 = Color(0xFF00390A)
    val c30 = Color(0xFF005313)
    val c40 = Color(0xFF1B5E20)
    val c80 = Color(0xFF8CD886)
    val c90 = Color(0xFFA8F5A0)
}

/**
 * Label colours for something about to expire: LIGHT for the background, DARK for the text on it.
 */
object warningColors {
    /**
     * Always used as a pair: DARK text on a LIGHT background.
     */
    val LIGHT = Color(0xFFFFDF9E)
    val DARK = Color(0xFF7A5900)
}

val errorLight = Color(0xFFFFDAD6)

/**
 * Background of the secondary button; it carries onPrimary content.
 */
val ColorScheme.buttonSecondary: Color get() = secondary

/**
 * Background of the quinary button; it carries onPrimary content.
 */
val ColorScheme.buttonQuinary: Color get() = tertiary

/*
 * Builds the light and dark colour schemes from the primary tone scale plus fixed secondary and
 * tertiary colours, and FaunaTheme picks one from the darkTheme flag. Slots not set in
 * lightColorScheme or darkColorScheme keep the library defaults.
 */
package com.ixlafen.fauna.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Pairs the dark tone c40 for primary with white content, and the pale c90 container with c10
 * content.
 */
private val LightColors = lightColorScheme(
    primary = primaryColors.c40,
    onPrimary = Color.White,
    primaryContainer = primaryColors.c90,
    onPrimaryContainer = primaryColors.c10,
    inversePrimary = primaryColors.c80,
    secondary = Color(0xFF52634F),
    onSecondary = Color.White,
    secondaryContainer = Color(0xFFD5E8CF),
    onSecondaryContainer = Color(0xFF101F10),
    tertiary = Color(0xFF38656A),
    onTertiary = Color.White,
    tertiaryContainer = Color(0xFFBCEBF0),
    onTertiaryContainer = Color(0xFF002023),
    surfaceTint = primaryColors.c40,
)

/**
 * Reverses the light tones: a light c80 primary with c20 content, and a dark c30 container with
 * c90 content.
 */
private val DarkColors = darkColorScheme(
    primary = primaryColors.c80,
    onPrimary = primaryColors.c20,
    primaryContainer = primaryColors.c30,
    onPrimaryContainer = primaryColors.c90,
    inversePrimary = primaryColors.c40,
    secondary = Color(0xFFB9CCB4),
    onSecondary = Color(0xFF253423),
    secondaryContainer = Color(0xFF3B4B38),
    onSecondaryContainer = Color(0xFFD5E8CF),
    tertiary = Color(0xFFA0CFD4),
    onTertiary = Color(0xFF00363B),
    tertiaryContainer = Color(0xFF1F4D52),
    onTertiaryContainer = Color(0xFFBCEBF0),
    surfaceTint = primaryColors.c80,
)

/**
 * The app's Material 3 theme (light or dark after the system setting). The Material 2 theme is set
 * from the same colours, for the components that still read androidx.compose.material.MaterialTheme.
 */
@Composable
fun FaunaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) DarkColors else LightColors
    // Material 2 colours reuse primary and onPrimary from the chosen scheme. primaryVariant is c90
    // in dark mode and c30 in light mode.
    val colors = if (darkTheme) {
        darkColors(primary = colorScheme.primary, primaryVariant = primaryColors.c90, onPrimary = colorScheme.onPrimary)
    } else {
        lightColors(primary = colorScheme.primary, primaryVariant = primaryColors.c30, onPrimary = colorScheme.onPrimary)
    }
    // The Material 2 theme wraps the Material 3 one, so content inside sees both.
    androidx.compose.material.MaterialTheme(colors = colors) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}

/*
 * Builds a Material 3 top app bar whose title is a two-line column, with a small pet-name caption
 * above a large screen heading. The bar's background uses the scheme's onSecondary colour instead
 * of the default container colour. The column is inset with the app's Space constants.
 */
package com.ixlafen.fauna.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixlafen.fauna.compose.theme.Space

/**
 * TopAppBar is an experimental Material 3 API, so every caller must opt in as well.
 */
@ExperimentalMaterial3Api
@Composable
fun VaccinationsTopAppBar(
    petNameTitle: String,
    screenTitle: String
) {
    TopAppBar(
        title = {
            Column(
                modifier = Modifier.padding(
                    start = Space.SPACE8,
                    end = Space.SPACE16
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The outline colour and body style make this caption secondary to the headline
                // below it.
                Text(
                    text = petNameTitle,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = screenTitle,
                    style = MaterialTheme.typography.headlineLarge
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.onSecondary
        )
    )
}

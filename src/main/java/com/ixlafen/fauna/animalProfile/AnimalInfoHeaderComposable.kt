/*
 * Draws a profile header for one animal: two full-width ellipse images stacked as a backdrop, with
 * a row on top holding the animal type's icon and a column of text lines. Every shown value comes
 * from one AnimalData argument. The animal type feeds both the icon and a translated label through
 * the drawable and translationResource extension helpers. A preview renders the header with sample
 * data inside the app theme.
 */
package com.ixlafen.fauna.animalProfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.theme.FaunaTheme
import com.ixlafen.fauna.util.drawable
import com.ixlafen.fauna.util.formatDateOfBirth
import com.ixlafen.fauna.util.translationResource

@Composable
fun AnimalInfoHeaderComposable(modifier: Modifier = Modifier, animalData: AnimalData) {
    // Box draws its children in order, so the secondary ellipse is painted first, the primary
    // ellipse over it, and the row over both; reordering them changes which layer is visible.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(id = R.drawable.ellipse_secondary),
            contentDescription = "ellipse_secondary",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Image(
            painter = painterResource(id = R.drawable.ellipse_primary),
            contentDescription = "ellipse_primary",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(25.dp),
            modifier = Modifier
                .padding(25.dp)
                .fillMaxSize()
        )
        {
            // Color.Unspecified as tint keeps the drawable's own colors instead of recoloring it
            // with the current content color.
            Icon(
                painter = painterResource(id = animalData.animalType.drawable()),
                contentDescription = "Icon",
                modifier = Modifier.size(120.dp),
                tint = Color.Unspecified
            )
            // The 15.dp top padding shifts the text block down relative to the vertically centered
            // icon.
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(top = 15.dp)
            ) {
                Text(
                    text = animalData.name,
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.headlineLarge
                )
                Text(
                    text = stringResource(id = animalData.animalType.translationResource()),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.bodyMedium
                )
                // A null race becomes an empty string, so this Text still occupies its slot and
                // the 5.dp spacing stays the same.
                Text(
                    text = animalData.race ?: "",
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleSmall
                )
                // formatDateOfBirth receives the current Context from the composition; a null
                // result is likewise shown as an empty line.
                Text(
                    text = formatDateOfBirth(animalData.dateOfBirth, LocalContext.current) ?: "",
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

@Preview
@Composable
fun AnimalInfoHeaderComposablePreview() {
    // FaunaTheme supplies the colorScheme and typography the header reads, so the preview matches
    // the app's styling rather than Material defaults.
    FaunaTheme {
        AnimalInfoHeaderComposable(
            animalData = animalDataTest
        )
    }
}

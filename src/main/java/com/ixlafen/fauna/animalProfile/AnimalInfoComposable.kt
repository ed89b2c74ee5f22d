/*
 * Shows an animal's profile as a white rounded card with an edit button. The icon button in the
 * top-end corner passes the animal's id to the caller's showEditAnimal callback. A padded column
 * lists labelled values through InfoItemComposable. Animal type and gender are turned into display
 * values with resourceId, and the date of birth with optionalDate. Two previews draw the card in
 * light and dark mode from sample data.
 */
package com.ixlafen.fauna.animalProfile

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixlafen.fauna.R
import com.ixlafen.fauna.compose.components.InfoItemComposable
import com.ixlafen.fauna.compose.theme.FaunaTheme

@Composable
fun AnimalInfoComposable(
    modifier: Modifier = Modifier,
    animalData: AnimalData,
    showEditAnimal: (String) -> Unit
) {
    // Clip comes before background so the white fill follows the rounded corners; in the reverse
    // order the fill would be painted with square corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(15.dp))
            .background(Color.White)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // This box and the column below are both children of the outer box and both start at the
        // top, so the edit button overlaps the column's top-end area instead of taking its own
        // row.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd
        ) {
            // The lambda captures only the id, so the caller decides what editing means.
            IconButton(
                onClick = { showEditAnimal(animalData.id) },
            ) {
                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
            }
        }
        Column(
            modifier = Modifier
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            InfoItemComposable(
                label = stringResource(R.string.animal_profile_name),
                value =  animalData.name,
                color = MaterialTheme.colorScheme.onBackground
            )
            InfoItemComposable(
                label = stringResource(R.string.animal_profile_animal_type),
                value =  animalData.animalType.resourceId(),
                color = MaterialTheme.colorScheme.onBackground
            )
            // Gender is nullable: when it is null, let is skipped and null is passed as the value.
            // Otherwise resourceId receives the animal type, so one gender can resolve differently
            // for each type.
            InfoItemComposable(
                label = stringResource(R.string.animal_profile_gender),
                value =  animalData.gender?.let { it.resourceId(animalData.animalType) },
                color = MaterialTheme.colorScheme.onBackground
            )
            InfoItemComposable(
                label = stringResource(R.string.animal_profile_race),
                value =  animalData.race,
                color = MaterialTheme.colorScheme.onBackground
            )
            InfoItemComposable(
                label = stringResource(R.string.animal_profile_identification_number),
                value = animalData.identificationNumber,
                color = MaterialTheme.colorScheme.onBackground
            )
            InfoItemComposable(
                label = stringResource(R.string.animal_profile_date_of_birth),
                value = animalData.dateOfBirth.optionalDate(),
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}

/**
 * Both previews render the same content, the second in night mode. The card stays white in both
 * because Color.White is fixed, while the text color comes from the FaunaTheme color scheme.
 */
@Preview(
    name = "AnimalComposable-light",
)
@Preview(
    name = "AnimalComposable-dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun AnimalComposablePreview() {
    FaunaTheme {
        AnimalInfoComposable(
            animalData = animalDataTest,
            showEditAnimal = {}
        )
    }
}

package com.ixlafen.fauna.animalProfile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object AnimalInfoComposableSingletons {
    /**
     * Tint is read from MaterialTheme when composed, so it follows the surrounding theme's
     * onBackground colour.
     */
    val editIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = "Invite",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }
    /**
     * Uses the animalDataTest sample and an empty showEditAnimal, so nothing happens when the edit
     * button is tapped.
     */
    val sampleAnimalInfo: @Composable () -> Unit = @Composable {
        AnimalInfoComposable(
            animalData = animalDataTest,
            showEditAnimal = {

            }
        )
    }
}

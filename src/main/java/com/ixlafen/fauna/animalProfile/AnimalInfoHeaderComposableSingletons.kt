/*
 * Holds one reusable composable lambda that shows AnimalInfoHeaderComposable filled with the
 * animalDataTest sample.
 */
package com.ixlafen.fauna.animalProfile

import androidx.compose.runtime.Composable

internal object AnimalInfoHeaderComposableSingletons {
    val sampleAnimalHeader: @Composable () -> Unit = @Composable {
        AnimalInfoHeaderComposable(
            animalData = animalDataTest
        )
    }
}

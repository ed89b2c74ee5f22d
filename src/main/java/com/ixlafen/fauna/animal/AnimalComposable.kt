/*
 * Exposes the animal screen's composable entry point, which delegates directly to the animal
 * profile screen.
 */
package com.ixlafen.fauna.animal

import androidx.compose.runtime.Composable
import com.ixlafen.fauna.animalProfile.AnimalProfileRoute

@Composable
fun AnimalRoute(
    showPlayStore: () -> Unit,
    showWelcome: () -> Unit,
    showCreateAnimal: () -> Unit,
    showEditAnimal: (String) -> Unit
) {
    // Three callbacks share type () -> Unit, so this positional order must match
    // AnimalProfileRoute's parameters.
    AnimalProfileRoute(showPlayStore, showWelcome, showCreateAnimal, showEditAnimal)
}

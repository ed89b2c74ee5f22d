/*
 * Defines the animal edit navigation route and builds concrete routes that carry an encoded animal
 * id.
 */
package com.ixlafen.fauna.animalEdit

import android.net.Uri

import com.ixlafen.fauna.compose.navigation.FaunaNavigationDestination

object AnimalEditDestination : FaunaNavigationDestination {
    override val route = "animal_edit/{animalId}"
    override val destination = "animal_edit_destination"
    const val animalIdArg = "animalId"

    /**
     * Uri.encode keeps ids that contain slashes or spaces inside the single {animalId} segment.
     */
    fun createNavigationRoute(animalIdArg: String) = "animal_edit/${Uri.encode(animalIdArg)}"
}

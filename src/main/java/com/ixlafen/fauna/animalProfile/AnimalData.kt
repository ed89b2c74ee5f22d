/*
 * Holds one animal's profile fields as a plain immutable record, where only id, name and type are
 * required.
 */
package com.ixlafen.fauna.animalProfile

import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.type.Gender

data class AnimalData(
    val id: String,
    val name: String,
    val animalType: AnimalType,
    val race: String?,
    val gender: Gender?,
    val dateOfBirth: String?,
    val identificationNumber: String?
)

package com.ixlafen.fauna.animalProfile

import com.ixlafen.fauna.R
import com.ixlafen.fauna.type.AnimalType
import com.ixlafen.fauna.type.Gender
import com.ixlafen.fauna.util.getDayMonthShortYear

val animalDataTest = AnimalData(
    id = "1",
    name = "Vigga",
    type = AnimalType.DOG,
    species = "Kleiner münsterlænder",
    gender = Gender.MALE,
    birthDate = "2008-12-15T17:27:00.000Z",
    microchip = "11251 6421"
)

/**
 * Gives null for a null type or any type other than DOG, CAT or RODENT.
 */
fun AnimalType?.resourceId() = when (this) {
    AnimalType.DOG -> R.string.dog
    AnimalType.CAT -> R.string.cat
    AnimalType.RODENT -> R.string.rodent
    else -> null
}

/**
 * The gender label depends on the animal type; rodents, other types and a null gender all give
 * null.
 */
fun Gender?.resourceId(animalType: AnimalType?) = when (animalType) {
    AnimalType.DOG -> when (this) {
        Gender.MALE -> R.string.animal_profile_dog_male
        Gender.FEMALE -> R.string.animal_profile_dog_female
        else -> null
    }

    AnimalType.CAT -> when (this) {
        Gender.MALE -> R.string.animal_profile_cat_male
        Gender.FEMALE -> R.string.animal_profile_cat_female
        else -> null
    }

    else -> null
}

/**
 * A null date stays null instead of being formatted.
 */
fun String?.optionalDate() = this?.getDayMonthShortYear()
/**
 * An empty list becomes NoCards; a non-empty Success is returned unchanged.
 */
fun CardsUIState.Success.filterNoCardsState(): CardsUIState {
    return if (this.cardUIStates.isEmpty()) CardsUIState.NoCards else this
}

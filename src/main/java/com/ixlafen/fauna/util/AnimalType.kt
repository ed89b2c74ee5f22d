package com.ixlafen.fauna.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixlafen.fauna.R
import com.ixlafen.fauna.animalProfile.resourceId
import com.ixlafen.fauna.type.AnimalType

/**
 * The icon of an animal type; an unknown type shows the dog.
 */
@DrawableRes
fun drawable(animalType: AnimalType): Int = when (animalType) {
  AnimalType.CAT -> R.drawable.ic_cat
  AnimalType.RODENT -> R.drawable.ic_rodent
  else -> R.drawable.ic_dog
}

@DrawableRes
@JvmName("drawableOf")
fun AnimalType.drawable(): Int = drawable(this)

/**
 * The name of an animal type (R.string.dog, cat or rodent); an unknown type reads as a dog.
 */
@StringRes
fun AnimalType.translationResource(): Int = resourceId() ?: R.string.dog

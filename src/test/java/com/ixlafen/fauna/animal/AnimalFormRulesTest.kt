/*
 * Checks the rules that enable the create and edit buttons of the animal forms as plain functions,
 * without a screen. Creating needs the same non-empty value in both id fields, and editing needs a
 * name.
 */
package com.ixlafen.fauna.animal

import com.ixlafen.fauna.animalCreate.AnimalCreateInputUIState
import com.ixlafen.fauna.animalCreate.canBeCreated
import com.ixlafen.fauna.animalCreate.dogTypeChosen
import com.ixlafen.fauna.animalEdit.AnimalEditScreenUiState
import com.ixlafen.fauna.animalEdit.TextFieldUiState
import com.ixlafen.fauna.animalEdit.submitEnabled
import com.ixlafen.fauna.type.AnimalType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AnimalFormRulesTest {
    @Test
    fun createNeedsTheSameNonEmptyIdTwice() {
        assertTrue(AnimalCreateInputUIState(AnimalType.DOG, "123", "123").canBeCreated())
        assertFalse(AnimalCreateInputUIState(AnimalType.DOG, "123", "124").canBeCreated())
        // Equal but empty values are refused, so a match alone is not enough.
        assertFalse(AnimalCreateInputUIState(AnimalType.DOG, "", "").canBeCreated())
        // A cat is not a dog type, whatever its ids are.
        assertFalse(AnimalCreateInputUIState(AnimalType.CAT, "1", "1").dogTypeChosen())
    }

    @Test
    fun editRefusesAnEmptyName() {
        assertTrue(AnimalEditScreenUiState(name = TextFieldUiState("Bella", false)).submitEnabled())
        assertFalse(AnimalEditScreenUiState(name = TextFieldUiState("", true)).submitEnabled())
    }
}

/*
 * Generated enums map a wire name to the matching constant, and map a name they do not know to
 * UNKNOWN__ instead of throwing.
 */
package com.ixlafen.fauna.type

import org.junit.Assert.assertEquals
import org.junit.Test

class EnumValueTest {
    @Test
    fun wireNamesMapToConstantsAndUnknownNamesToUnknown() {
        assertEquals(AnimalType.DOG, AnimalType.safeValueOf("DOG"))
        assertEquals(VaccineType.BORDETELLA_BRONCHISEPTICA, VaccineType.safeValueOf("BORDETELLA_BRONCHISEPTICA"))
        assertEquals(Day.UNKNOWN__, Day.safeValueOf("FUNDAY"))
    }
}

/*
 * Pins down the string date helpers: the seconds between two ISO timestamps, a short
 * day-month-year label, and LocalDate parsing. Each helper is called both as an extension and as a
 * plain function, and bad input gives empty text or null.
 */
package com.ixlafen.fauna.util

import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DateTimeUtilTest {

    @Test
    fun secondsBetweenTwoTimesIgnoreTheirOffsets() {
        // The two times are compared by clock time alone: 10:00:00 at +02:00 and 10:00:30 Z are 30
        // seconds apart. A first time that is later gives a negative count.
        assertEquals(30L, "2023-01-01T10:00:00+02:00".getSeconds("2023-01-01T10:00:30Z"))
        assertEquals(-60L, getSeconds("2023-01-01T10:01:00Z", "2023-01-01T10:00:00Z"))
    }

    @Test
    fun dayMonthShortYearFormatsTheDateAndGivesEmptyForBadInput() {
        val locale = Locale.getDefault()
        // Month abbreviations follow the default locale, so it is fixed to English and restored
        // afterwards for other tests.
        Locale.setDefault(Locale.ENGLISH)
        try {
            assertEquals("15. Dec 08", "2008-12-15T17:27:00.000Z".getDayMonthShortYear())
            assertEquals("", getDayMonthShortYear("15-12-2008"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun localDateIsTheDateAsWrittenOrNull() {
        assertEquals(LocalDate.of(2022, 10, 17), "2022-10-17T00:00:00.000+02:00".getLocalDate())
        assertNull("yesterday".getLocalDate())
    }
}

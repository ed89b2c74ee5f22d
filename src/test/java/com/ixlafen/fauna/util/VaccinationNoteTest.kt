/*
 * Checks how getVaccinationNoteType sorts an expiry timestamp into VALID, EXPIRING or EXPIRED
 * relative to today's date. The timestamps are ISO offset strings built at midnight UTC.
 */
package com.ixlafen.fauna.util

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

class VaccinationNoteTest {

    /**
     * Midnight UTC of the date in ISO form; zero seconds are left out, so the time part reads
     * T00:00Z.
     */
    private fun expiresAt(date: LocalDate) =
        date.atStartOfDay().atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @Test
    fun noteIsValidWithAMonthLeftExpiringWithLessAndExpiredAfterItsDay() {
        // 31 days are at least a month from any day, 27 days less than any month.
        val today = LocalDate.now()
        assertEquals(ExpirationType.VALID, getVaccinationNoteType(expiresAt = expiresAt(today.plusDays(31))))
        assertEquals(ExpirationType.EXPIRING, getVaccinationNoteType(expiresAt = expiresAt(today.plusDays(27))))
        // Expiring on today itself still counts as EXPIRING; only past days are EXPIRED.
        assertEquals(ExpirationType.EXPIRING, getVaccinationNoteType(expiresAt = expiresAt(today)))
        assertEquals(ExpirationType.EXPIRED, getVaccinationNoteType(expiresAt = expiresAt(today.minusDays(1))))
        // A timestamp that cannot be parsed is treated as expired.
        assertEquals(ExpirationType.EXPIRED, getVaccinationNoteType(expiresAt = "soon"))
    }

    @Test
    fun noteThatExpiredWholeMonthsOrYearsAgoIsExpired() {
        val today = LocalDate.now()
        // Gaps counted in whole months or years must also come out EXPIRED.
        assertEquals(ExpirationType.EXPIRED, getVaccinationNoteType(expiresAt = expiresAt(today.minusMonths(2))))
        assertEquals(ExpirationType.EXPIRED, getVaccinationNoteType(expiresAt = expiresAt(today.minusYears(1))))
    }
}

/*
 * Turns ISO-8601 timestamp strings into ages, expiry ranks, second counts and short display dates,
 * and produces the current time in that same format. Most parsers use ISO_OFFSET_DATE_TIME, so
 * input must carry an offset. LocalDate and LocalDateTime keep the date and time as written,
 * without shifting them by that offset. Each parsing function catches DateTimeParseException and
 * returns a fallback (null, -1, "" or " - ") instead of throwing.
 */
package com.ixlafen.fauna.util

import android.util.Log
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

/**
 * Picks the largest nonzero unit of the period from the given date to today. A period of 2 years 3
 * months gives "2 " plus yearsTranslation, and one of 0 years 4 months gives "4 " plus
 * monthsTranslation; otherwise the day count is used. A future date yields negative fields and
 * ends in the days branch.
 */
fun getAge(string: String, yearsTranslation: String, monthsTranslation: String, daysTranslation: String ): String? {
  return try{
    when {
      Period.between(LocalDate.parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME), LocalDate.now()).years > 0 -> "${Period.between(LocalDate.parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME), LocalDate.now()).years} " + yearsTranslation
      Period.between(LocalDate.parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME), LocalDate.now()).months > 0 -> "${Period.between(LocalDate.parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME), LocalDate.now()).months} " + monthsTranslation
      else -> "${Period.between(LocalDate.parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME), LocalDate.now()).days} " + daysTranslation
    }
  }
    catch (e: DateTimeParseException){
    Log.d("getAge: ", e.toString())
    null
  }
}

// 1: a month or more left, 0: less than a month left, -1: expired or unparsable
fun compareExpirationDateTime(expires: String) : Int{
  return try{
    // Returns 1 as soon as whole years or whole months remain; days are looked at only when both
    // are zero or negative.
    val years = Period.between(LocalDate.now(), LocalDate.parse(expires, DateTimeFormatter.ISO_OFFSET_DATE_TIME)).years
    if (years > 0)
      return 1
    val months = Period.between(LocalDate.now(), LocalDate.parse(expires, DateTimeFormatter.ISO_OFFSET_DATE_TIME)).months
    if (months > 0)
      return 1
    val days = Period.between(LocalDate.now(), LocalDate.parse(expires, DateTimeFormatter.ISO_OFFSET_DATE_TIME)).days
    // Expiring today still gives 0. A past date gives negative fields (its days may be zero when
    // whole months or years have passed) and falls through to -1.
    if (years == 0 && months == 0 && days >=  0)
      return 0

    return -1
  }
  catch (e: DateTimeParseException){
    -1
  }
}

/**
 * ISO_DATE_TIME accepts an offset, but LocalDateTime drops it, so this counts wall-clock seconds.
 * The result is negative when the second time is earlier, and -1 on a parse failure.
 */
fun getSeconds(firstDateTime: String, secondDateTime: String): Long{
  try {
    val firstDate = LocalDateTime.parse(firstDateTime, DateTimeFormatter.ISO_DATE_TIME)
    val secondDate = LocalDateTime.parse(secondDateTime, DateTimeFormatter.ISO_DATE_TIME)
    return firstDate.until(secondDate, ChronoUnit.SECONDS)
  } catch (e: DateTimeParseException){
    Log.d("getSeconds: ", e.toString())
    return -1
  }
}

/**
 * This extension and the two-argument getSeconds both compile to getSeconds(String, String) on the
 * JVM, so the extension is renamed to avoid the clash.
 */
@JvmName("getSecondsUntil")
fun String.getSeconds(secondDateTime: String): Long = getSeconds(this, secondDateTime)

/**
 * Uses the system default zone and gives a string with an offset, which the parsers here accept.
 */
fun getISOString() : String = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

fun getMinuteHourDayMonthShortYear(string: String): String{
  return try {
    // MMM comes from the default locale, and uu prints a two-digit year.
    LocalDateTime.parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME).format(
      DateTimeFormatter.ofPattern("'kl.' HH:mm 'd.' d MMM uu")
    )
  } catch (e: DateTimeParseException) {
    " - "
  }
}

fun getDayMonthShortYear(string: String): String{
  return try{
    (LocalDate.parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME).format(DateTimeFormatter.ofPattern("d. MMM uu")))
  }
  catch (e: DateTimeParseException){
    ""
  }
}

/**
 * Same JVM signature clash as getSecondsUntil, resolved the same way by renaming.
 */
@JvmName("getDayMonthShortYearOf")
fun String.getDayMonthShortYear(): String = getDayMonthShortYear(this)

fun getDayMonthShort(string:String): String{
  return try{
    (LocalDate.parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME).format(DateTimeFormatter.ofPattern("d. MMM")))
  }
  catch (e: DateTimeParseException){
    " - "
  }
}

fun String.getLocalDate(): LocalDate?{
  return try{
    (LocalDate.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME))
  }
  catch (e: DateTimeParseException){
    null
  }
}

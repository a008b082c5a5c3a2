/*
 * Extension helpers convert between Calendar and date strings with SimpleDateFormat in the default
 * locale, and read a Retrofit Response's request URL. Every string parser except toCalendar goes
 * through stringToDate, which builds a fresh Calendar from the parsed Date. Every formatter except
 * toYearMonthDays goes through formatDateToFormat, which returns "--" for a null receiver.
 */
package com.brivotra.invoicefinancing.api.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZonedDateTime

import retrofit2.Response

////
//// from Calendar
////
val Calendar?.toYearMonthDays
    get() = if (this != null) {
        // A new SimpleDateFormat is built on each call, and a null Calendar yields null rather
        // than "--".
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time)
    } else null

fun String.toDateYearMonthDayHoursMinutesSecondsDate(): Calendar? = stringToDate("yyyy-MM-dd HH:mm:ss")
fun String.toYearMonthDayDate(): Calendar? = stringToDate("yyyy-MM-dd")

fun Calendar.toYearMonthDayString(): String = formatDateToFormat("yyyy-MM-dd")

fun String.toISODate(): Calendar? = stringToDate("yyyy-MM-dd'T'HH:mm:ssZ")

fun Calendar.toISOString(): String = formatDateToFormat("yyyy-MM-dd'T'HH:mm:ssZ")

/**
 * Unlike the SimpleDateFormat helpers, this expects a full ISO zoned string with an offset and
 * throws on anything else.
 */
fun String.toCalendar(): Calendar = DateTimeUtils.toGregorianCalendar(ZonedDateTime.parse(this))

fun Calendar.toDayMonthYearSeparateBySlashString(): String = formatDateToFormat("dd/MM/yyyy")

val Response<*>.url get() = raw().request().url().toString()

/**
 * Despite the nullable return type this never yields null, because an unparseable string makes
 * parse throw ParseException instead.
 */
private fun String.stringToDate(dateFormat: String): Calendar? =
    Calendar.getInstance().apply { time = SimpleDateFormat(dateFormat, Locale.getDefault()).parse(this@stringToDate) as Date }

private fun Calendar?.formatDateToFormat(formatDate: String) :String =
    if (this != null) {
        SimpleDateFormat(formatDate, Locale.getDefault())
            .format(time)
    } else {
        "--"
    }

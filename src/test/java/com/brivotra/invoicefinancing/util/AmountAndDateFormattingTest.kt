/*
 * Robolectric tests pinning the output of the app's amount, rate and date formatters under the
 * locale each test sets through @Config qualifiers. They also check that a typed price parses back
 * to a Double.
 */
package com.brivotra.invoicefinancing.util

import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.extensions.formatDiscountRate
import com.brivotra.invoicefinancing.extensions.formatDoubleToStringAndReplaceZeroIfNeed
import com.brivotra.invoicefinancing.extensions.formatUnitPrice
import com.brivotra.invoicefinancing.model.locale.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AmountAndDateFormattingTest {

    @Test
    @Config(qualifiers = "en")
    fun amountsUseEnglishSeparatorsInEnglish() {
        assertEquals("1,234.50", 1234.5.formatAmount())
        assertEquals("1,234.50 €", 1234.5.formatAmount("EUR"))
        // A lowercase code still resolves to the dollar sign.
        assertEquals("0.50 \$", 0.5.formatAmount(Currency("usd")))
        assertEquals("1,234.50", StringAmountUtils.formatAmount(1234.5))
        assertEquals("1,234.50", StringUtils.formatDoubleToString(1234.5))
        assertEquals("2.5 %", 2.5.formatDiscountRate(true))
    }

    @Test
    @Config(qualifiers = "fr")
    fun amountsUseCommaAndSpaceInOtherLanguages() {
        assertEquals("1 234,50", 1234.5.formatAmount())
        // The minus stays in front, with comma decimals and the symbol after.
        assertEquals("-3,00 £", (-3.0).formatAmount("GBP"))
        // A whole value drops its decimals, 12.0 giving "12", while 12.5 keeps two.
        assertEquals("12", StringUtils.formatDoubleToStringAndReplaceZeroIfNeed(12.0))
        assertEquals("12,50", StringUtils.formatDoubleToStringAndReplaceZeroIfNeed(12.5))
        // The form for an edit field: a '.' decimal point and no grouping.
        assertEquals("1234.50", 1234.5.formatDoubleToStringAndReplaceZeroIfNeed())
    }

    @Test
    fun typedPricesParseBack() {
        // Space grouping, comma decimal and symbol are all accepted, "1 234,50 €" reading as
        // 1234.5; other letters throw NumberFormatException.
        assertEquals(1234.5, "1 234,50 €".formatUnitPrice(), 0.0)
        assertThrows(NumberFormatException::class.java) { "12 kg".formatUnitPrice() }
    }

    @Test
    fun datesFormatAndParse() {
        // ISO yyyy-MM-dd in, dd/MM/yyyy out; null gives "--" when formatting and null when
        // parsing.
        val date = StringUtils.stringToDateYearMonthDay("2026-03-05")
        assertEquals("05/03/2026", StringUtils.formatDateToDayMonthYearSeparateBySlash(date))
        assertEquals("2026-03-05", StringUtils.formatDateToYearMonthDays(date))
        assertEquals("--", StringUtils.formatDateToDayMonthYearSeparateBySlash(null))
        assertNull(StringUtils.stringToDateYearMonthDay(null))
    }
}

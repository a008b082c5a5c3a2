/*
 * Formats Double values as display strings for amounts, quantities, unit prices and discount
 * rates. Each formatter starts from FormatterUtils.decimalFormatter() and sets its own
 * fraction-digit limits. Only the amount formatters and formatDoubleToStringAndReplaceZeroIfNeed
 * choose separators, and they choose them from LocaleManager.languageCode. The overloads that take
 * a currency append its symbol after the number. String.currencySymbol resolves a currency code to
 * its symbol for those overloads.
 */
package com.brivotra.invoicefinancing.extensions

import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.util.DoubleUtils
import com.brivotra.invoicefinancing.util.FormatterUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

fun Double.formatDouble(): String {
    val amountNumberFormat = FormatterUtils.decimalFormatter().apply {
        isGroupingUsed = false
        // The decimal separator is forced on only when DoubleUtils.isInteger reports false for the
        // value being formatted.
        isDecimalSeparatorAlwaysShown = !DoubleUtils.isInteger(this@formatDouble)
        maximumFractionDigits = 4
        minimumFractionDigits = 0
    }

    return amountNumberFormat.format(this)
}

fun Double.formatQuantity(): String {
    val currencyNumberFormat = FormatterUtils.decimalFormatter().apply {
        maximumFractionDigits = 4
        minimumFractionDigits = 2
    }

    return currencyNumberFormat.format(this)
}

fun Double.formatUnitPrice(currency: Currency?): String {
    val currencyNumberFormat = FormatterUtils.decimalFormatter().apply {
        maximumFractionDigits = 4
        minimumFractionDigits = 2
    }

    return "${currencyNumberFormat.format(this)} ${currency?.symbol}"
}

fun Double.formatDiscountRate(showPercent: Boolean): String {
    val discountRateNumberFormat = FormatterUtils.decimalFormatter().apply {
        maximumFractionDigits = 4
        minimumFractionDigits = 0
    }

    return if (showPercent) {
        discountRateNumberFormat.format(this) + " %"
    } else discountRateNumberFormat.format(this)
}

fun Double.formatAmount(): String {
    val locale = LocaleManager.default
    val symbols = DecimalFormatSymbols(locale)
    // English gets '.' for decimals and ',' for grouping. Every other language gets ',' for
    // decimals and a space for grouping, so the same value prints with different separators
    // depending on the app language.
    if (LocaleManager.languageCode.equals("en", ignoreCase = true)) {
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ','
    } else {
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '
    }

    val amountNumberFormat = FormatterUtils.decimalFormatter().apply {
        decimalFormatSymbols = symbols
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }

    return amountNumberFormat.format(this)
}

/**
 * Produces a plain number string with a '.' decimal and no grouping marks in both language
 * branches. For example, 1234.5 comes out as 1234.50 because the later replacements strip the
 * grouping. A whole value such as 3.0 comes out as 3.
 */
fun Double.formatDoubleToStringAndReplaceZeroIfNeed(maximumFractionDigits: Int = 2): String {
    val locale = LocaleManager.default
    val symbols = DecimalFormatSymbols(locale)
    if (LocaleManager.languageCode.equals("en", ignoreCase = true)) {
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ','
    } else {
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '
    }

    val decimalFormat = NumberFormat.getInstance(LocaleManager.default) as DecimalFormat

    decimalFormat.decimalFormatSymbols = symbols

    decimalFormat.maximumFractionDigits = maximumFractionDigits

    // Only a value with a fractional part, and a non-zero digit limit, is padded to exactly
    // maximumFractionDigits decimals. Whole values keep the default minimum and show no separator.
    if (this - toInt() != 0.0 && maximumFractionDigits != 0) {
        decimalFormat.minimumFractionDigits = maximumFractionDigits
        decimalFormat.isDecimalSeparatorAlwaysShown = true
    } else {
        decimalFormat.isDecimalSeparatorAlwaysShown = false
    }

    val formattedDouble = decimalFormat.format(this@formatDoubleToStringAndReplaceZeroIfNeed)

    // In the non-English branch, ',' becomes '.' and spaces are dropped. This undoes the custom
    // symbols set above.
    return if (LocaleManager.languageCode.equals("en", ignoreCase = true)) {
        formattedDouble.replace(",", "")
    } else formattedDouble.replace(",", ".").replace(" ", "")

}

/**
 * Looks up the symbol for the code through currencySymbol and appends it after the two-decimal
 * amount.
 */
fun Double.formatAmount(currencyCode: String): String {
    return String.format("%s %s", formatAmount(), currencyCode.currencySymbol())
}

fun Double.formatAmount(currency: Currency): String {
    return String.format("%s %s", formatAmount(), currency.symbol)
}

/**
 * Builds a Currency from this code and returns its symbol.
 */
fun String.currencySymbol(): String =
    Currency(this).symbol

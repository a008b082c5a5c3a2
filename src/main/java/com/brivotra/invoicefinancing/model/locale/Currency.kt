/*
 * Pairs an upper-cased currency code with a display symbol and a label built from the JVM's
 * localized currency name. makeCurrencies offers only a fixed set of nine codes, sorted by label.
 */
package com.brivotra.invoicefinancing.model.locale

import java.io.Serializable
import java.util.Locale

data class Currency(override var code: String) : LocaleObject(code), Serializable {

    var symbol: String

    init {
        code = code.uppercase()
        symbol = getSymbol(this.code)
        localized = currencyLocalized(this.code) + " ($symbol)"
    }

    companion object {
        private val compatCurrency = listOf(
            "EUR", "USD", "GBP", "CHF", "CAD", "NOK", "SEK", "JPY", "CNY"
        )

        fun currencyLocalized(code: String): String {
            // Currency.getInstance throws IllegalArgumentException for a code that is not a valid
            // ISO 4217 code, so the constructor does too.
            return java.util.Currency.getInstance(code)
                .getDisplayName(Locale.getDefault()).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
        }

        fun makeCurrencies(): List<Currency> {
            return compatCurrency.map { Currency(it) }.sortedBy { it.localized }
        }
    }
}

private fun getSymbol(code: String): String {
    // Any code not listed here, EUR included, falls through to "€".
    return when (code) {
        "USD" -> "$"
        "GBP" -> "£"
        "NOK" -> "NOK"
        "JPY" -> "¥JP"
        "CHF" -> "CHF"
        "CAD" -> "\$CA"
        "SEK" -> "krS"
        "CNY" -> "¥CN"
        else -> "€"
    }
}

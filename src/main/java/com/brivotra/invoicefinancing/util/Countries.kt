/*
 * Holds the two-letter country codes the app supports and an extension that checks a code against
 * them.
 */
package com.brivotra.invoicefinancing.util

object Countries {

    const val COUNTRY_FRANCE = "FR"
    const val COUNTRY_BELGIUM = "BE"
    const val COUNTRY_DEUTSCHLAND = "DE"
    const val COUNTRY_LUXEMBOURG = "LU"
    const val COUNTRY_NETHERLANDS = "NL"

    /**
     * The comparison is exact and case-sensitive, so "fr" or " FR" returns false.
     */
    fun String.isSupported(): Boolean =
        this == COUNTRY_BELGIUM || this == COUNTRY_FRANCE || this == COUNTRY_DEUTSCHLAND ||
                this == COUNTRY_LUXEMBOURG || this == COUNTRY_NETHERLANDS

}

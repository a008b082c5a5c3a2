/*
 * Builds upper-cased country codes with names from StringUtils, and lists countries from the JVM's
 * available locales, deduplicated and sorted by name.
 */
package com.brivotra.invoicefinancing.model.locale

import com.brivotra.invoicefinancing.util.StringUtils
import java.io.Serializable
import java.util.Locale

data class Country(override var code: String) : LocaleObject(code), Serializable {

    init {
        code = code.uppercase()
        localized = StringUtils.getCountryName(this.code)
    }

    companion object {

        fun makeCountries(): MutableList<Country> {
            val tmp = Locale.getAvailableLocales().map { Country(it.country) }

            val distinct = mutableListOf<Country>()
            val seen = HashSet<String?>()
            for (item in tmp) {
                // Deduplicates on the localized name rather than the code, keeping the first
                // locale that produced each name.
                if (seen.add(item.localized)) {
                    distinct.add(item)
                }
            }

            return distinct.sortedBy { it.localized }.toMutableList().apply {
                removeAll {
                    // Locales with no region give an empty code, and these are removed only after
                    // deduplication.
                    it.code.isEmpty()
                }
            }
        }
    }
}

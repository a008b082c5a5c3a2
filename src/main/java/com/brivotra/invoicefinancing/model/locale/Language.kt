/*
 * Wraps a lower-cased language code with a name from StringUtils, and makeLanguages lists six
 * fixed codes sorted by that name.
 */
package com.brivotra.invoicefinancing.model.locale

import com.brivotra.invoicefinancing.util.StringUtils
import java.io.Serializable

data class Language(override var code: String) : LocaleObject(code), Serializable {

    init {
        // The code is lower-cased before the lookup, so "FR" and "fr" give equal objects.
        code = code.lowercase()
        localized = StringUtils.getLanguageName(this.code)
    }

    companion object {
        private val compatLanguage: List<String> = listOf("fr", "nl", "es", "ca", "en", "de")

        fun makeLanguages(): List<Language> {
            return compatLanguage.map { Language(it) }.sortedBy { it.localized }
        }
    }
}

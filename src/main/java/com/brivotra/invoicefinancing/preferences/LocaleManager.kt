/*
 * Picks and applies the app's display language. The choice is stored under LANGUAGE in the account
 * preferences; if none is stored it falls back to the user account's language and then to French.
 * It is applied by setting the process default locale and building a context whose configuration
 * carries that locale. Callers set the language before rebuilding any UI.
 */
package com.brivotra.invoicefinancing.preferences

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.brivotra.invoicefinancing.BaseApp
import java.util.Locale

const val LANGUAGE = "language"

const val LANGUAGE_ENGLISH = "en"

const val LANGUAGE_FRENCH = "fr"

const val LANGUAGE_DEUTSCH = "de"

const val LANGUAGE_NEDERLANDS = "nl"

const val LANGUAGE_SPANISH = "es"

const val LANGUAGE_CATALAN = "ca"

/**
 * Recreates the activity after switching, so its views are inflated again with the new locale's
 * resources.
 */
fun Activity.initAppLanguage(language: String = LocaleManager.defaultLanguage) {
    LocaleManager.setAppLanguage(language)
    recreate()
}

class LocaleManager {
    companion object {
        private val supportedLanguages = listOf(
            LANGUAGE_FRENCH,
            LANGUAGE_NEDERLANDS,
            LANGUAGE_SPANISH,
            LANGUAGE_CATALAN
        )

        /**
         * get default locale of the system
         */
        @JvmStatic
        val default: Locale
            get() = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                ?: Locale.getDefault()

        /**
         * Falls back to French when the system language is not in supportedLanguages. For example,
         * a system language of es stays es, while en becomes fr.
         */
        val defaultLanguage
            get() = languageCode.run { if (this in supportedLanguages) this else LANGUAGE_FRENCH }

        @JvmStatic
        val languageCode: String
            get() = default.language.lowercase(Locale.getDefault())

        /**
         * get language of the app : Account -> User, otherwise French
         */
        @JvmStatic
        val language: String
            get() = getAccountString(LANGUAGE) ?: UserData.account.user.language
            ?: LANGUAGE_FRENCH

        /**
         * save language in the Shared Preferences
         */
        @JvmStatic
        fun setLanguage(language: String) {
            commitAccountString(LANGUAGE, language)
        }

        /**
         * Saves the value before applying it, so the language getter and setLocale read the new
         * value afterwards.
         */
        fun setAppLanguage(newLanguage: String = UserData.account.user.language) {
            setLanguage(newLanguage)
            BaseApp.localeManager.setNewLocale(
                BaseApp.context,
                newLanguage
            )
        }

        fun isLanguageSet() = isKeyExisting(LANGUAGE)

        /**
         * A missing stored value compares as null, so this is true unless the user's language is
         * null as well.
         */
        val asLanguageChanged: Boolean
            get() = getAccountString(LANGUAGE) != UserData.account.user.language
    }

    /**
     * set context locale with the app language
     */
    fun setLocale(c: Context?): Context? = setNewLocale(c, language)

    fun setNewLocale(c: Context?, language: String): Context? = updateResources(c, language)

    /**
     * Locale.setDefault changes the default for the whole process even when context is null, in
     * which case null is returned. The context's configuration is copied, so the passed context
     * keeps its own locale.
     */
    private fun updateResources(context: Context?, language: String?): Context? {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val res: Resources? = context?.resources
        val configuration = Configuration(res?.configuration)
        configuration.setLocale(locale)
        return context?.createConfigurationContext(configuration)
    }
}

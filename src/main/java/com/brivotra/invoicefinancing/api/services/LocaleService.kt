/*
 * Builds lists of countries, currencies, languages or localities on an IO coroutine and hands them
 * to a listener on the main thread, optionally filtered by search text. getLocales picks the
 * source list, and resolveLocales decides between that list and a caller-supplied originalLocales
 * list. It then applies searchInList and passes back the result along with originalLocales, which
 * a later call can supply again to search the same entries.
 */
package com.brivotra.invoicefinancing.api.services

import android.content.Context
import com.brivotra.invoicefinancing.extensions.removeNonAsciiCharacters
import com.brivotra.invoicefinancing.model.locale.Country
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.model.locale.Language
import com.brivotra.invoicefinancing.model.locale.LocaleObject
import com.brivotra.invoicefinancing.model.locale.LocaleType
import com.brivotra.invoicefinancing.model.locale.Locality
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocaleService(
    val context: Context,
    private val listener: LocaleServiceListener?
) {

    /**
     * Each getLocales call launches a coroutine in this IO scope, so list building runs off the
     * main thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    fun getLocales(
        localeType: LocaleType,
        countryCode: String?,
        originalLocales: List<LocaleObject>?,
        searchText: String? = null
    ) {
        scope.launch {
            when (localeType) {
                LocaleType.COUNTRY -> resolveLocales(
                    originalLocales,
                    Country.makeCountries(),
                    searchText
                )
                LocaleType.CURRENCY -> resolveLocales(
                    originalLocales,
                    Currency.makeCurrencies(),
                    searchText
                )
                LocaleType.LANGUAGE -> resolveLocales(
                    originalLocales,
                    Language.makeLanguages(),
                    searchText
                )
                LocaleType.LOCALITY -> {
                    // With a null countryCode nothing is resolved and the listener gets no
                    // callback for this request.
                    if (countryCode != null)
                        resolveLocales(
                            originalLocales,
                            Locality.makeLocalities(context, Country(countryCode)),
                            searchText
                        )
                }
            }
        }
    }

    private suspend fun resolveLocales(
        originalLocales: List<LocaleObject>?,
        localeList: List<LocaleObject>,
        searchText: String? = null
    ) {
        var resultList = localeList
        // A non-null originalLocales replaces the freshly built list, which is then discarded; for
        // example, passing an earlier country result reuses it instead of the makeCountries()
        // output.
        if (originalLocales != null) resultList = originalLocales.toList()
        // A null searchText skips filtering, so the whole chosen list is delivered.
        if (searchText != null) {
            resultList = searchInList(originalLocales ?: resultList, searchText)
        }
        // The result is delivered on the main dispatcher; with a null listener it is dropped.
        withContext(Dispatchers.Main) {
            listener?.onFetchLocaleObjects(resultList, originalLocales)
        }
    }

    private fun searchInList(originalLocales: List<LocaleObject>, searchText: String): List<LocaleObject> {
        // Empty search text matches everything and returns a copy of the whole list.
        return if (searchText.isNotEmpty()) {
            // Entries with a null localized name never match. Both the entry name and the search
            // text are upper-cased and go through removeNonAsciiCharacters.
            originalLocales.filter { it.localized?.uppercase(Locale.getDefault())?.removeNonAsciiCharacters()?.contains(searchText.uppercase(
                Locale.getDefault()).removeNonAsciiCharacters()) == true }
        } else originalLocales.toList()
    }

}

/*
 * Represents a postal code and city labelled "code city", and loads a country's list of them from
 * a bundled JSON asset. makeLocalities supports only five country codes, and any other country, or
 * any failure while reading or parsing, gives an empty list.
 */
package com.brivotra.invoicefinancing.model.locale

import android.content.Context
import org.json.JSONArray
import timber.log.Timber
import java.io.Serializable

data class Locality(override val code: String, val city: String) : LocaleObject(code), Serializable {

    init {
        this.localized = "$code $city"
    }

    companion object {
        private val compatCountry: List<String> = listOf("BE", "DE", "FR", "LU", "NL")

        private fun localityIsAvailable(country: Country): Boolean {
            return compatCountry.contains(country.code)
        }

        fun makeLocalities(context: Context, country: Country): List<Locality> {
            if (localityIsAvailable(country)) {
                try {
                    val lowerCode: String = country.code.lowercase()
                    // The asset name uses the lower-cased code, so BE reads
                    // post-code-city-be.json, and each entry needs string fields code and city.
                    val inputString = context.assets.open("postCodeCityContent/post-code-city-$lowerCode.json").bufferedReader()
                        .use { it.readText() }
                    val jsonArray = JSONArray(inputString)
                    val localities = mutableListOf<Locality>()

                    for (i in 0 until jsonArray.length()) {
                        val code = jsonArray.getJSONObject(i).getString("code")
                        val city = jsonArray.getJSONObject(i).getString("city")

                        localities.add(Locality(code, city))
                    }

                    // Sorting on the label orders entries by postal code as text, so "10000" comes
                    // before "2000".
                    return localities.sortedBy { it.localized }
                } catch (e: Exception) {
                    // Entries already parsed are dropped, and the error is only logged.
                    Timber.e(e.toString())
                }

            }

            return mutableListOf()
        }
    }

}

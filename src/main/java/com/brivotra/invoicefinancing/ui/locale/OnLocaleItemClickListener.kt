/*
 * Callbacks for DialogLocaleListFragment, one for each locale type; only the method matching the
 * dialog's type is called, with the chosen object.
 */
package com.brivotra.invoicefinancing.ui.locale

import com.brivotra.invoicefinancing.model.locale.Country
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.model.locale.Language
import com.brivotra.invoicefinancing.model.locale.Locality

interface OnLocaleItemClickListener
{
	fun onCountrySelected(country: Country)

	fun onLanguageSelected(language: Language)

	fun onLocalitySelected(locality: Locality)

	fun onCurrencySelected(currency: Currency)
}

/*
 * Callback pair carrying a Debtor and a country code string.
 */
package com.brivotra.invoicefinancing.ui.debtor.editor

import com.brivotra.invoicefinancing.model.business.Debtor

interface OnFetchVatNumberListener {

    fun onFetchVatNumber(debtor: Debtor)

    fun onCountryChange(countryCode: String)
}

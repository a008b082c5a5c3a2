/*
 * Receives the VatNumberCountry a user taps in DialogVatNumberCountryList, just before the dialog
 * closes.
 */
package com.brivotra.invoicefinancing.ui.dialog.vatNumber

import com.brivotra.invoicefinancing.model.vat.VatNumberCountry

interface OnVatNumberCountryListener {
    fun onVatNumberCountryItemClick(vatNumberCountry: VatNumberCountry)
}

/*
 * Orders VatNumberCountry values alphabetically by countryName, using plain case-sensitive String
 * comparison.
 */
package com.brivotra.invoicefinancing.ui.dialog.vatNumber

import com.brivotra.invoicefinancing.model.vat.VatNumberCountry

class CountryNameComparator : Comparator<VatNumberCountry> {
    override fun compare(o1: VatNumberCountry, o2: VatNumberCountry): Int {
        return o1.countryName.compareTo(o2.countryName)
    }
}

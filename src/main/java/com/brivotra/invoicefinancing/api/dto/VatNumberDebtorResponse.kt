/*
 * Serializable debtor details returned for a VAT number lookup, which toDebtor copies onto an
 * existing Debtor by changing that object rather than returning a new one.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.preferences.LocaleManager
import kotlinx.serialization.Serializable

@Serializable
data class VatNumberDebtorResponse(
    val name: String?,
    val names: Map<String, String>?,
    val email: String,
    val vatNumber: String,
) {
    /**
     * A non-null name takes precedence over names, and if both are null the debtor keeps its
     * current name; an empty names map makes first() throw NoSuchElementException.
     */
    fun toDebtor(debtor: Debtor) {
        if (name != null) {
            debtor.name = name
        } else if (names != null) {
            // Prefer the name in the current language, otherwise take the first one available
            debtor.name =
                if (names.containsKey(LocaleManager.language)) names[LocaleManager.language] else names.values.first()
        }
        debtor.mailAddress = email
        debtor.vatNumber = vatNumber
    }
}

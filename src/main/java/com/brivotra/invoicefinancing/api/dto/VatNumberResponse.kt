/*
 * Maps a VAT-number lookup response onto one Debtor, which each non-null section fills in turn.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.business.Debtor
import kotlinx.serialization.Serializable

@Serializable
data class VatNumberResponse(
    val address: AddressResponse?,
    val contact: ContactResponse?,
    val debtor: VatNumberDebtorResponse?
) {
    fun toDebtor(): Debtor? {
        val debtor = Debtor()
        address?.toDebtor(debtor)
        contact?.toDebtor(debtor)
        this.debtor?.toDebtor(debtor)

        // When isNull reports nothing was filled, callers get null instead of an empty Debtor.
        return if (debtor.isNull()) null else debtor
    }
}

package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.serialization.Serializable

/**
 * The private id is still serialized, because kotlinx.serialization includes constructor
 * properties whatever their visibility.
 */
@Serializable
class SingleInvoiceResponse(private val id: String?)  {
    @Serializable
    data class DebtorResponse(
        val id: String?,
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val countryCode: String?,
        val name: String?,
        val name2: String?,
        val postCode: String?,
        val reference: String?,
        val vatNumber: String?,
    ) {
        // Copies the debtor fields onto the given invoice.
        fun updateInvoice(invoiceEntity: Invoice) {
            // Every debtor field is overwritten, so a null in the response clears the stored
            // value; the id is stored as debtorServerId, not as the invoice's id.
            invoiceEntity.debtorServerId = id
            invoiceEntity.debtorAddressLine1 = addressLine1
            invoiceEntity.debtorAddressLine2 = addressLine2
            invoiceEntity.debtorCity = city
            invoiceEntity.debtorCountryCode = countryCode
            invoiceEntity.debtorName = name
            invoiceEntity.debtorName2 = name2
            invoiceEntity.debtorReference = reference
            invoiceEntity.debtorPostCode = postCode
            invoiceEntity.debtorVatNumber = vatNumber
        }

        companion object
    }

    companion object
}

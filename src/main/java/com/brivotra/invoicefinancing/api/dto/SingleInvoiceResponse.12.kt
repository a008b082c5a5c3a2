package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * Has no properties, so JSON encoding gives an empty object; the nested CopyToResponse is
 * referenced as SingleInvoiceResponse.CopyToResponse.
 */
@Serializable
class SingleInvoiceResponse (
) {
    // Seven nullable flags about the document types an invoice can be copied to.
    // Every field must be present when deserializing, even if its value is null.
    @Serializable
    data class CopyToResponse(
        val invoice: Boolean?,
        val creditNote: Boolean?,
        val recurringInvoice: Boolean?,
        val quotation: Boolean?,
        val reversal: Boolean?,
        val purchaseOrder: Boolean?,
        val deliveryForm: Boolean?
    )
}

/*
 * Models one invoice as the API returns it, keeping most nested sections as raw JsonElement trees
 * and typing only the options block. The nested classes copy flags onto other objects in place.
 * EmailResponse sets two email flags on an InvoiceActionEntity, and OptionsResponse sets three
 * display flags on an Invoice.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.InvoiceActionEntity
import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SingleInvoiceResponse(
    val id: String,
    val updatedAt: String,
    val attachments: JsonElement,
    val currency: String,
    val customer: JsonElement,
    val customFields: JsonElement,
    val date: String,
    val paymentDate: String?,
    val debtor: JsonElement,
    val detailAmount: JsonElement,
    val detailBalance: JsonElement,
    val documentType: String,
    val dueDate: String,
    val histories: JsonElement,
    val isValid: Boolean,
    val language: String,
    val lines: JsonElement,
    val note: String?,
    val number: String?,
    val paymentInstruction: JsonElement,
    val paymentTerm: JsonElement,
    val payment: JsonElement,
    val sketch: Boolean,
    val status: String,
    val reminderLevel: Int,
    val can: JsonElement,
    val options: OptionsResponse,
) {
    @Serializable
    data class EmailResponse(
        val saveAsDefault: Boolean?,
        val editSubject: Boolean,
        val editMessage: Boolean,
        val sendDebtorExplanation: Boolean?,
    ) {
        /**
         * Only the two edit flags reach the entity; saveAsDefault and sendDebtorExplanation are
         * not copied.
         */
        fun updateInvoice(invoiceActionEntity: InvoiceActionEntity) {
            invoiceActionEntity.apply {
                emailEditSubject = editSubject
                emailEditMessage = editMessage
            }
        }
    }

    @Serializable
    data class OptionsResponse(
        val showAmountsVatIncluded: Boolean,
        val showProductReference: Boolean,
        val showUnit: Boolean,
    ) {
        fun updateInvoice(invoiceEntity: Invoice) {
            invoiceEntity.apply {
                // The qualified this is needed because, inside apply, a bare name would resolve to
                // the Invoice's own property and assign it to itself.
                showAmountsVatIncluded = this@OptionsResponse.showAmountsVatIncluded
                showProductReference = this@OptionsResponse.showProductReference
                showUnit = this@OptionsResponse.showUnit
            }
        }
    }
}

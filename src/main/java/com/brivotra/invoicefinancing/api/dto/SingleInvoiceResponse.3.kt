/*
 * Models one invoice as read or written with kotlinx.serialization, and lets its nested parts copy
 * their data into local storage. CustomerResponse writes its fields onto an Invoice model, while
 * AttachmentResponse builds an AttachmentEntity and inserts it through the Room attachment DAO. If
 * flow is missing from the input, it defaults to "PAY".
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity
import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.serialization.Serializable

// The nested response classes AttachmentResponse and CustomerResponse map attachment and
// customer data onto an invoice.
@Serializable
data class SingleInvoiceResponse(
    val id: String?,
    val invoiceNumber: String?,
    val invoiceDate: String?,
    val dueDate: String?,
    val paymentType: String,
    val summary: SummaryResponse?,
    val customer: CustomerResponse?,
    val status: String?,
    val poNumber: String?,
    val attachments: List<AttachmentResponse>?,
    val flow: String = "PAY"
) {
    companion object {
    }

    @Serializable
    data class AttachmentResponse(
        val fileName: String,
        val fileUrl: String
    ) {
        companion object {
        }

        /**
         * The invoice's id and documentType are read at call time, so the invoice should already
         * carry its id. Index is passed through unchanged.
         */
        fun updateInvoice(index: Int, invoiceEntity: Invoice, appDatabase: AppDatabase) {
            appDatabase.attachmentDao().insert( toInvoiceAttachmentEntity(AttachmentEntity(), fileUrl, index,
                    invoiceEntity.id, fileName, invoiceEntity.documentType, true))
        }
    }

    @Serializable
    data class CustomerResponse(
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val countryCode: String?,
        val name: String?,
        val postCode: String?,
        val vatNumber: String?
    ) {
        companion object {
        }

        /**
         * Every customer field is overwritten, so a null in the response clears the value already
         * on the invoice.
         */
        fun updateInvoice(invoiceEntity: Invoice) {
            invoiceEntity.customerAddressLine1 = addressLine1
            invoiceEntity.customerAddressLine2 = addressLine2
            invoiceEntity.customerCity = city
            invoiceEntity.customerCountryCode = countryCode
            invoiceEntity.customerName = name
            invoiceEntity.customerPostCode = postCode
            invoiceEntity.customerVatNumber = vatNumber
        }
    }
}

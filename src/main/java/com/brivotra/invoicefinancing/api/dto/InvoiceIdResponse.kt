/*
 * Applies a server response to a stored Invoice by setting its returned id and status flags,
 * replacing its stored errors with at most the first number error, and then saving it. The nested
 * error types pass the call down to one error insert.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceIdResponse(
        val id: String,
        val error: ErrorResponse? = null
) {
    fun updateInvoice(invoice: Invoice, appDatabase: AppDatabase) {
        invoice.invoiceId = id
        invoice.isMustBeSent = false
        invoice.isMustBeUpdate = true
        invoice.isLoading = false

        // Runs before the error insert below, so the delete cannot remove the row this response
        // adds.
        appDatabase.errorDao().deleteAllInvoiceErrors(invoice.id)
        error?.updateInvoice(invoice, appDatabase)
        appDatabase.invoiceDao().update(invoice)
    }

    @Serializable
    data class ErrorResponse(
            val number: List<ErrorResponseNumber>?
    ) {
        fun updateInvoice(invoice: Invoice, appDatabase: AppDatabase) {
            // Only the first entry is recorded; a null or empty list records nothing.
            if (number != null && number.isNotEmpty()) {
                number[0].updateInvoice(invoice, appDatabase)
            }
        }
    }

    @Serializable
    data class ErrorResponseNumber(
            val code: String,
            val message: String
    ) {
        fun updateInvoice(invoice: Invoice, appDatabase: AppDatabase) {
            // The code is stored with a prefix, so code "duplicate" is stored as
            // "number.duplicate".
            appDatabase.insertInvoiceError(
                    invoice.id,
                    "number.$code",
                    message
            )
        }
    }
}

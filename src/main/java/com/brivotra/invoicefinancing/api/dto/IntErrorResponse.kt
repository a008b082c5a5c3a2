/*
 * Records an error message on an invoice, clears debtor information when the message is
 * DEBTOR_NOT_EXIST, then clears the loading flag and saves the invoice.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.serialization.Serializable

@Serializable
data class IntErrorResponse(
    val code: Int,
    val message: String,
) {
    fun updateInvoice(invoice: Invoice, appDatabase: AppDatabase) {

        invoice.addError(appDatabase.insertInvoiceError(invoice.id, message))

        // The match ignores case, and the reset runs both through the DAO by debtor id and on this
        // in-memory invoice.
        if (message.equals("DEBTOR_NOT_EXIST", ignoreCase = true)) {
            appDatabase.invoiceDao().resetDebtorInformation(invoice.debtorId)

            invoice.resetDebtorInformation()
        }

        invoice.isLoading = false
        appDatabase.update(invoice)
    }
}

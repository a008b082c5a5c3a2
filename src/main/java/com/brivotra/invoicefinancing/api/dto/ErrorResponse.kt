/*
 * Turns an API error's code and message into a stored error on an invoice or debtor, then clears
 * the entity's loading flag and saves it through AppDatabase.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.Error
import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val code: String,
    val message: String
) {

    fun updateInvoice(invoice: Invoice, appDatabase: AppDatabase) {
        invoice.addError(appDatabase.insertInvoiceError(invoice.id, message))
        // The check reads message, not code, ignoring case, and clears debtor fields both in the
        // database by debtorId and on the in-memory invoice before it is saved.
        if (message.equals("DEBTOR_NOT_EXIST", ignoreCase = true)) {
            appDatabase.invoiceDao().resetDebtorInformation(invoice.debtorId)
            invoice.resetDebtorInformation()
        }
        invoice.isLoading = false
        appDatabase.update(invoice)
    }

    fun updateDebtor(debtor: Debtor, appDatabase: AppDatabase) {
        var error: Error? = null
        // HTTP codes store message as the error key. DEBTOR_LIMIT_REACHED also gets a localized
        // text, which is null without a context. Other codes are stored as key with message as
        // text.
        if (code.contains("HTTP")) {
            if (message == "DEBTOR_LIMIT_REACHED") {
                error = appDatabase.insertDebtorError(debtor.id, message, BaseApp.getContext()?.getString(R.string.debtor_limit_reached))
            } else {
                error = appDatabase.insertDebtorError(debtor.id, message, null)
            }
        } else {
            error = appDatabase.insertDebtorError(debtor.id, code, message)
        }
        debtor.addError(error)
        debtor.isLoading = false
        appDatabase.update(debtor)
    }
}

/*
 * Checks one invoice and its debtor before putting the invoice to the server, and reports each
 * outcome to the optional PutInvoiceServiceListener. putNextInvoice first replaces the held
 * invoice with the one AsyncDBInvoice returns for its id, so every decision uses that copy. An
 * invoice with errors, or a debtor with errors, fails at once with a null reason. A debtor without
 * debtorId is sent with sendDebtor first; on success the invoice returned by AsyncDBInvoice
 * replaces the held one and putNextInvoice runs again, otherwise putInvoice is called directly.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.api.services.PostDebtorListener
import com.brivotra.invoicefinancing.api.services.PutInvoiceServiceListener
import com.brivotra.invoicefinancing.api.services.putInvoice
import com.brivotra.invoicefinancing.api.services.sendDebtor
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoiceListener
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.Invoice

/**
 * invoice is a var because each database callback replaces it; with a null listener every outcome
 * is dropped.
 */
class PutInvoice(private var invoice: Invoice, private val invoicePutListener: PutInvoiceServiceListener?) {

    fun putNextInvoice() {
        AsyncDBInvoice(invoice.id, AsyncDBGetInvoiceListener {
            invoice = it
            if (!invoice.hasErrors()) {
                val notNullDebtor = invoice.debtor
                if (notNullDebtor != null) {
                    if (!notNullDebtor.hasErrors()) {
                        // A null debtorId sends the debtor first, and the invoice put waits until
                        // putNextInvoice runs again after onPostDebtorSuccess.
                        if (notNullDebtor.debtorId == null) {
                            postDebtor()
                        } else {
                            putInvoice(invoice, invoicePutListener)
                        }
                    } else {
                        invoicePutListener?.onPutInvoiceFailure(invoice, null)
                    }
                } else {
                    // An invoice without a debtor skips the debtor step entirely.
                    putInvoice(invoice, invoicePutListener)
                }
            } else {
                invoicePutListener?.onPutInvoiceFailure(invoice, null)
            }
        }).execute()
    }

    private fun postDebtor() {
        invoice.debtor?.let { debtor ->
            sendDebtor(debtor, object : PostDebtorListener {

                override fun onPostDebtorSending(debtor: Debtor) {
                    // The debtor's sending event is reported as the invoice's sending event.
                    invoicePutListener?.onPutInvoiceSending(invoice)
                }

                override fun onPostDebtorSuccess(debtor: Debtor) {
                    // The debtor returned by the send replaces the invoice's debtor before
                    // AsyncDBInvoice receives the invoice.
                    invoice.debtor = debtor
                    AsyncDBInvoice(invoice, {
                        invoice = it
                        putNextInvoice()
                    }).execute()
                }

                override fun onPostDebtorFailure(debtor: Debtor) {
                    invoicePutListener?.onPutInvoiceFailure(invoice, null)
                }

                override fun noInternetConnection() {
                    invoicePutListener?.noInternetConnection()
                }
            })
        }
    }
}

/*
 * Sends a single invoice, posting its debtor first when that debtor has no debtorId.
 * postNextInvoice reloads the invoice by id and checks it. After a successful debtor post, the
 * invoice goes back through AsyncDBInvoice and postNextInvoice runs again on the returned copy.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.api.services.PostDebtorListener
import com.brivotra.invoicefinancing.api.services.PostInvoiceServiceListener
import com.brivotra.invoicefinancing.api.services.postInvoice
import com.brivotra.invoicefinancing.api.services.sendDebtor
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoiceListener
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.Invoice

class PostInvoice(var invoice: Invoice, private val postInvoiceListener: PostInvoiceServiceListener?) {

    fun postNextInvoice() {
        // Replaces the held invoice with the database copy, so the checks below see the stored
        // state rather than the constructor argument.
        AsyncDBInvoice(invoice.id, AsyncDBGetInvoiceListener { newInvoice ->
            invoice = newInvoice
            if (!invoice.hasErrors()) {
                if (invoice.debtor != null) {
                    if (!invoice.debtor!!.hasErrors()) {
                        // A null debtorId sends the debtor first; the invoice itself is posted
                        // only once a debtorId is present.
                        if (invoice.debtor!!.debtorId == null) {
                            postDebtor()
                        } else {
                            postInvoice(invoice, postInvoiceListener)
                        }
                    } else {
                        // A debtor with errors fails the whole invoice without any request being
                        // made.
                        postInvoiceListener?.onPostInvoiceFailure(invoice)
                    }
                } else {
                    postInvoice(invoice, postInvoiceListener)
                }
            } else {
                postInvoiceListener?.onPostInvoiceFailure(invoice)
            }
        }).execute()
    }

    private fun postDebtor() {
        invoice.debtor?.let {
            sendDebtor(it, object : PostDebtorListener {
                override fun onPostDebtorSending(debtor: Debtor) {
                    if (postInvoiceListener != null) {
                        // Debtor progress is reported as progress on the invoice.
                        postInvoiceListener.onPostInvoiceSending(invoice)
                    }
                }

                override fun onPostDebtorSuccess(debtor: Debtor) {
                    // The debtor returned by the service replaces the invoice's debtor. The rerun
                    // of postNextInvoice takes the debtor branch again only if the debtorId is
                    // still null.
                    invoice.debtor = debtor
                    AsyncDBInvoice(invoice) { newInvoice: Invoice ->
                        invoice = newInvoice
                        postNextInvoice()
                    }.execute()
                }

                override fun onPostDebtorFailure(debtor: Debtor) {
                    postInvoiceListener?.onPostInvoiceFailure(invoice)
                }

                override fun noInternetConnection() {
                    postInvoiceListener?.noInternetConnection()
                }
            })
        }
    }
}

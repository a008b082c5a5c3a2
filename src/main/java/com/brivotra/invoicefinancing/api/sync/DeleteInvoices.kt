/*
 * Deletes invoices on the server one request at a time through a queue. Both entry points first
 * check connectivity and put the caller's invoice at the front. They then load more invoices from
 * the database and append them. deleteNextInvoice pops the head, and each service callback calls
 * it again, so the chain ends with onDeleteInvoicesFinished once the queue is empty. The queue and
 * currentInvoice are shared by the entry points and the callbacks.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.api.common.connection.InternetConnexionRequest
import com.brivotra.invoicefinancing.api.services.DeleteInvoiceServiceListener
import com.brivotra.invoicefinancing.api.services.deleteInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoicesToDeleteListener
import com.brivotra.invoicefinancing.model.business.Invoice

class DeleteInvoices(private val mDeleteInvoicesListener: DeleteInvoicesListener?) {

    /**
     * Pending invoices, with duplicates filtered by equality in addToWaitingList; the head is sent
     * next.
     */
    private val invoicesWaiting: MutableList<Invoice> = ArrayList()
    /**
     * Invoice whose delete request is in flight, or null between requests; addToWaitingList skips
     * an invoice equal to it.
     */
    private var currentInvoice: Invoice? = null

    private fun deleteNextInvoice() {
        // Cleared first so that an empty queue leaves nothing marked as in flight.
        currentInvoice = null
        if (invoicesWaiting.size > 0) {
            currentInvoice = invoicesWaiting.removeAt(0)
            currentInvoice?.let { invoice ->
                deleteInvoice(invoice, object : DeleteInvoiceServiceListener {
                    override fun onDeleteInvoiceSuccess(invoice: Invoice) {
                        mDeleteInvoicesListener?.onDeleteInvoiceSuccess(invoice)
                        deleteNextInvoice()
                    }

                    override fun onDeleteInvoiceFailure(invoice: Invoice, reasonFailure: String?) {
                        mDeleteInvoicesListener?.onDeleteInvoiceFail(invoice, reasonFailure)
                        deleteNextInvoice()
                    }

                    // This stops the chain. The remaining invoices stay queued, and currentInvoice
                    // is cleared, so the next update starts the chain again.
                    override fun noInternetConnection() {
                        currentInvoice = null
                        mDeleteInvoicesListener?.noInternetConnection()
                    }
                })
            }
        } else {
            mDeleteInvoicesListener?.onDeleteInvoicesFinished()
        }
    }

    fun deleteInvoices(invoice: Invoice?) {
        if (InternetConnexionRequest.isConnected(BaseApp.context)) {
            // Only an invoice that already has an invoiceId and is marked deleted is put at the
            // front of the queue.
            if (invoice?.invoiceId != null && invoice.isDeleted) {
                addToWaitingList(listOf(invoice), true)
            }
            AsyncDBInvoice(AsyncDBGetInvoicesToDeleteListener { invoices ->
                addToWaitingList(invoices)
                // Starts the chain as soon as the database load returns.
                deleteNextInvoice()
            }).execute()
        } else {
            mDeleteInvoicesListener?.noInternetConnection()
        }
    }

    fun updateDeleteInvoices(invoice: Invoice?) {
        if (InternetConnexionRequest.isConnected(BaseApp.context)) {
            // Captured before the prioritized add. With an empty queue and nothing in flight the
            // chain starts; if, say, two invoices were already waiting, the new ones are only
            // queued.
            val invoicesSizeInit = invoicesWaiting.size
            if (invoice?.invoiceId != null && invoice.isDeleted) {
                addToWaitingList(listOf(invoice), true)
            }
            AsyncDBInvoice(AsyncDBGetInvoicesToDeleteListener { invoices ->
                addToWaitingList(invoices)
                // only start processing if the queue was empty before this call
                if (invoicesSizeInit == 0 && currentInvoice == null) {
                    deleteNextInvoice()
                }
            }).execute()
        } else {
            mDeleteInvoicesListener?.noInternetConnection()
        }
    }

    /**
     * Adds each invoice unless it is already queued or equals currentInvoice. Prioritized entries
     * go to index 0, so adding D prioritized to the queue [B, C] gives [D, B, C].
     */
    private fun addToWaitingList(invoices: List<Invoice>?, prioritized: Boolean = false) {
        invoices?.forEach { invoice ->
            if (!invoicesWaiting.contains(invoice)) {
                if (currentInvoice == null) {
                    if (prioritized) {
                        invoicesWaiting.add(0, invoice)
                    } else {
                        invoicesWaiting.add(invoice)
                    }
                } else if (currentInvoice != invoice) {
                    if (prioritized) {
                        invoicesWaiting.add(0, invoice)
                    } else {
                        invoicesWaiting.add(invoice)
                    }
                }
            }
        }
    }
}

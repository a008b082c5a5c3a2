/*
 * Posts invoices to the server one at a time from a queue, running a PostInvoice for each invoice
 * with this object as its listener. postInvoices and updatePostInvoices check connectivity, put
 * the caller's invoice first, then append the invoices loaded from the database. Each success or
 * failure callback clears currentInvoice and posts the next invoice. An empty queue ends with
 * onPostInvoicesFinished.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.api.common.connection.InternetConnexionRequest
import com.brivotra.invoicefinancing.api.services.PostInvoiceServiceListener
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoicesToPostListener
import com.brivotra.invoicefinancing.model.business.Invoice

class PostInvoices(private val mPostInvoicesListener: PostInvoicesListener?) : PostInvoiceServiceListener {

    private val mInvoicesWaiting: MutableList<Invoice> = ArrayList()
    /**
     * Invoice handed to a PostInvoice and not yet answered; addToWaitingList skips an invoice
     * equal to it.
     */
    private var currentInvoice: Invoice? = null

    private fun postInvoice() {
        if (mInvoicesWaiting.size > 0) {
            currentInvoice = mInvoicesWaiting.removeAt(0)
            // Passing this as the listener makes the callbacks below advance the queue.
            currentInvoice?.let { PostInvoice(it, this).postNextInvoice() }
        } else {
            mPostInvoicesListener?.onPostInvoicesFinished()
        }
    }

    fun postInvoices(invoice: Invoice?) {
        if (InternetConnexionRequest.isConnected(BaseApp.context)) {
            // Only a non-deleted invoice without an invoiceId is put first; any other invoice is
            // not added here.
            if (invoice != null && invoice.invoiceId == null && !invoice.isDeleted) {
                addToWaitingList(listOf(invoice), true)
            }
            AsyncDBInvoice(AsyncDBGetInvoicesToPostListener { invoices ->
                addToWaitingList(invoices)
                postInvoice()
            }).execute()
        } else {
            mPostInvoicesListener?.noInternetConnection()
        }
    }

    fun updatePostInvoices(invoice: Invoice?) {
        if (InternetConnexionRequest.isConnected(BaseApp.context)) {
            // Read before the prioritized add. With an empty queue and nothing in flight the chain
            // starts; with, say, one invoice already waiting, the new ones are only queued.
            val invoicesSizeInit = mInvoicesWaiting.size
            if (invoice != null && invoice.invoiceId == null && !invoice.isDeleted) {
                addToWaitingList(listOf(invoice), true)
            }
            AsyncDBInvoice(AsyncDBGetInvoicesToPostListener { invoices ->
                addToWaitingList(invoices)
                // only start processing if the queue was empty before this call and no invoice is in flight
                if (invoicesSizeInit == 0 && currentInvoice == null) {
                    postInvoice()
                }
            }).execute()
        } else {
            mPostInvoicesListener?.noInternetConnection()
        }
    }

    /**
     * Skips an invoice that is already queued or equals currentInvoice. Prioritized ones go to
     * index 0, so adding X prioritized to [A, B] gives [X, A, B].
     */
    private fun addToWaitingList(invoices: List<Invoice>?, prioritized: Boolean = false) {
        invoices?.forEach { invoice ->
            if (!mInvoicesWaiting.contains(invoice)) {
                if (currentInvoice == null) {
                    if (prioritized) {
                        mInvoicesWaiting.add(0, invoice)
                    } else {
                        mInvoicesWaiting.add(invoice)
                    }
                } else if (currentInvoice != invoice) {
                    if (prioritized) {
                        mInvoicesWaiting.add(0, invoice)
                    } else {
                        mInvoicesWaiting.add(invoice)
                    }
                }
            }
        }
    }

    override fun onPostInvoiceSending(invoice: Invoice) {
        // Progress only; the queue does not advance.
        mPostInvoicesListener?.onPostInvoiceSending(invoice)
    }

    override fun onPostInvoiceSuccess(invoice: Invoice) {
        mPostInvoicesListener?.onPostInvoiceSuccess(invoice)
        currentInvoice = null
        postInvoice()
    }

    override fun onPostInvoiceFailure(invoice: Invoice) {
        mPostInvoicesListener?.onPostInvoiceFail(invoice)
        currentInvoice = null
        postInvoice()
    }

    /**
     * This stops the chain. The remaining invoices stay queued; currentInvoice is cleared, so the
     * next update starts the chain again.
     */
    override fun noInternetConnection() {
        currentInvoice = null
        mPostInvoicesListener?.noInternetConnection()
    }
}

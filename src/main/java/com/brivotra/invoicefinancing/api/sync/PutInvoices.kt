/*
 * Puts waiting invoices one at a time, running a PutInvoice for each and relaying its events to an
 * optional PutInvoicesListener. mInvoicesWaiting is a queue taken from its head, and
 * currentInvoice holds the invoice in flight. The success, failure and not-found callbacks each
 * clear currentInvoice and take the next head, so the chain runs until the queue is empty and
 * onPutInvoicesFinished fires. Both entry points check connectivity, queue an optional prioritized
 * invoice, then append the database list in the callback; updatePutInvoices starts the chain only
 * when nothing is in flight, while putInvoices starts it in every case.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.api.common.connection.InternetConnexionRequest
import com.brivotra.invoicefinancing.api.services.PutInvoiceServiceListener
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoicesToPutListener
import com.brivotra.invoicefinancing.model.business.Invoice

/**
 * Implements PutInvoiceServiceListener itself, so each PutInvoice reports straight back to this
 * queue.
 */
class PutInvoices(private val mPutInvoicesListener: PutInvoicesListener?) : PutInvoiceServiceListener {

    private var currentInvoice: Invoice? = null
    private val mInvoicesWaiting: MutableList<Invoice> = mutableListOf()

    private fun putInvoice() {
        if (mInvoicesWaiting.size > 0) {
            // currentInvoice is set before PutInvoice starts, so addToWaitingList skips it while
            // it is in flight.
            currentInvoice = mInvoicesWaiting.removeAt(0)
            currentInvoice?.let {
                PutInvoice(it, this).putNextInvoice()
            }
        } else {
            mPutInvoicesListener?.onPutInvoicesFinished()
        }
    }

    /**
     * Queues the given invoice first, then the invoices to put loaded from the database, and starts putting them.
     */
    fun putInvoices(invoice: Invoice?) {
        if (InternetConnexionRequest.isConnected(BaseApp.context)) {
            invoice?.let {
                // Only an invoice with an invoiceId that is not deleted is prioritized; any other
                // passed invoice is ignored here.
                if (it.invoiceId != null && !it.isDeleted) {
                    addToWaitingList(listOf(it), true)
                }
            }
            AsyncDBInvoice(AsyncDBGetInvoicesToPutListener {
                addToWaitingList(it)
                putInvoice()
            }).execute()
        } else {
            mPutInvoicesListener?.noInternetConnection()
        }
    }

    fun updatePutInvoices(invoice: Invoice?) {
        if (InternetConnexionRequest.isConnected(BaseApp.context)) {
            invoice?.let {
                if (it.invoiceId != null && !it.isDeleted) {
                    addToWaitingList(listOf(it), true)
                }
            }
            AsyncDBInvoice(AsyncDBGetInvoicesToPutListener {
                addToWaitingList(it)
                // The queue is started only if no invoice is being put.
                if (currentInvoice == null) {
                    putInvoice()
                }
            }).execute()
        } else {
            mPutInvoicesListener?.noInternetConnection()
        }
    }

    /**
     * Duplicates are found with the list's contains: an invoice already queued keeps its position
     * even when prioritized, and the one in flight is not queued again. With prioritized, each
     * item is inserted at index 0, so a list [A, B] leaves the queue starting B, A.
     */
    private fun addToWaitingList(invoices: List<Invoice>?, prioritized: Boolean = false) {
        invoices?.forEach {
            if (!mInvoicesWaiting.contains(it)) {
                if (currentInvoice != null && currentInvoice == it) {
                    return@forEach
                }
                if (prioritized) {
                    mInvoicesWaiting.add(0, it)
                } else {
                    mInvoicesWaiting.add(it)
                }
            }
        }
    }

    // PutInvoiceServiceListener
    override fun onPutInvoiceSending(invoice: Invoice) {
        mPutInvoicesListener?.onPutInvoiceSending(invoice)
    }

    override fun onPutInvoiceSuccess(invoice: Invoice) {
        // The listener is called before currentInvoice is cleared, so during that call the invoice
        // still counts as in flight.
        mPutInvoicesListener?.onPutInvoiceSuccess(invoice)
        currentInvoice = null
        putInvoice()
    }

    override fun onPutInvoiceFailure(invoice: Invoice, reason: String?) {
        // The reason is forwarded under a different method name, onPutInvoiceFail.
        mPutInvoicesListener?.onPutInvoiceFail(invoice, reason)
        currentInvoice = null
        putInvoice()
    }

    override fun onPutDocumentNotFound(invoice: Invoice) {
        mPutInvoicesListener?.onPutDocumentNotFound(invoice)
        currentInvoice = null
        putInvoice()
    }

    /**
     * Clears currentInvoice, so the next update starts the queue again, but does not move it forward.
     */
    override fun noInternetConnection() {
        currentInvoice = null
        mPutInvoicesListener?.noInternetConnection()
    }
}

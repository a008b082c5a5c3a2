/*
 * Combines the invoice post, put and delete listeners and the debtor post listener into one
 * interface. Every method declared here defaults to doing nothing, so an implementer overrides
 * only the events it needs. noInternetConnection is given no body here.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.Invoice

interface SyncBackgroundTaskListener : PostInvoicesListener, PutInvoicesListener, DeleteInvoicesListener, PostDebtorsListener {

    override fun onPostInvoiceSending(invoice: Invoice) {
    }

    override fun onPostInvoiceSuccess(invoice: Invoice) {
    }

    override fun onPostInvoiceFail(invoice: Invoice) {
    }

    override fun onPostInvoicesFinished() {
    }

    override fun onPutInvoiceSending(invoice: Invoice) {
    }

    override fun onPutInvoiceSuccess(invoice: Invoice) {
    }

    /**
     * The reason may be null, because PutInvoice passes null on every failure it raises itself.
     */
    override fun onPutInvoiceFail(invoice: Invoice, reason: String?) {
    }

    override fun onPutDocumentNotFound(invoice: Invoice) {
    }

    override fun onPutInvoicesFinished() {
    }

    override fun onDeleteInvoiceSuccess(invoice: Invoice) {
    }

    override fun onDeleteInvoiceFail(invoice: Invoice, reasonFailure: String?) {
    }

    override fun onDeleteInvoicesFinished() {
    }

    override fun onPostDebtorSuccess(debtor: Debtor) {
    }

    override fun onPostDebtorSending(debtor: Debtor) {
    }

    override fun onPostDebtorFail(debtor: Debtor) {
    }

    override fun onPostDebtorsFinished() {
    }
}

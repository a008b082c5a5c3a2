/*
 * Runs background sync as a singleton. It lazily creates one worker each for posting debtors,
 * deleting invoices, putting invoices and posting invoices, and relays every per-item callback
 * from those workers to one optional listener. startTask posts debtors only when a connection is
 * reported. When the debtor worker finishes, the invoice steps run in the order delete, put, post.
 * Later calls reuse a worker that already exists and pass it the new item through its update
 * method, so each worker is only ever created once.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.api.common.connection.InternetConnexionRequest
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SyncBackgroundTask {

    /**
     * Each relayed callback is relaunched in this scope, so the listener runs on the main
     * dispatcher whatever thread the worker reports from.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Null means the worker has not been created yet; once set, nothing in this object clears it.
     */
    private var postDebtors: PostDebtors? = null
    private var postInvoices: PostInvoices? = null
    private var putInvoices: PutInvoices? = null
    private var deleteInvoices: DeleteInvoices? = null
    /**
     * Every relay uses a safe call, so events raised while no listener is set are dropped rather
     * than queued.
     */
    private var syncBackgroundTaskListener: SyncBackgroundTaskListener? = null

    /**
     * Without a connection this returns without doing anything, and nothing here schedules a
     * retry. With a connection it starts debtors with a null debtor through the default argument.
     */
    fun startTask() {
        if (InternetConnexionRequest.isConnected(BaseApp.context))
            postDebtorsTask()
    }

    fun setSyncBackgroundTaskListener(syncBackgroundTaskListener: SyncBackgroundTaskListener?) {
        this.syncBackgroundTaskListener = syncBackgroundTaskListener
    }

    /**
     * Debtors go first in the sync chain, and invoices follow only when the debtor worker reports
     * it has finished.
     */
    fun updateDebtorsTask(debtor: Debtor?) {
        postDebtorsTask(debtor)
    }

    /**
     * The three steps are called in a fixed order: delete, then put, then post. Each one either
     * starts its worker or feeds the item to the running one.
     */
    fun updateInvoicesTask(invoice: Invoice?) {
        deleteInvoicesTask(invoice)
        putInvoicesTask(invoice)
        postInvoicesTask(invoice)
    }

    private fun postDebtorsTask(debtor: Debtor? = null) {
        if (postDebtors == null) {
            postDebtors = PostDebtors(object : PostDebtorsListener {
                // Finishing debtors chains into invoice sync with a null invoice, as if
                // updateInvoicesTask had been called with no specific item.
                override fun onPostDebtorsFinished() {
                    updateInvoicesTask(null)
                }

                override fun onPostDebtorSending(debtor: Debtor) {
                    scope.launch {
                        syncBackgroundTaskListener?.onPostDebtorSending(debtor)
                    }
                }

                override fun onPostDebtorSuccess(debtor: Debtor) {
                    scope.launch {
                        syncBackgroundTaskListener?.onPostDebtorSuccess(debtor)
                    }
                }

                override fun onPostDebtorFail(debtor: Debtor) {
                    scope.launch {
                        syncBackgroundTaskListener?.onPostDebtorFail(debtor)
                    }
                }

                override fun noInternetConnection() {
                    scope.launch {
                        syncBackgroundTaskListener?.noInternetConnection()
                    }
                }
            })
            // The first call to postDebtorsTask starts the new worker with the given item, which
            // may be null.
            postDebtors?.postDebtors(debtor)
        }
        else if (postDebtors != null)
            // After the first call, the item goes to the existing worker instead of building a
            // second worker.
            postDebtors?.updatePostDebtors(debtor)
    }

    private fun deleteInvoicesTask(invoice: Invoice?) {
        if (deleteInvoices == null) {
            deleteInvoices = DeleteInvoices(object : DeleteInvoicesListener {
                // Finishing deletions triggers nothing further from here, because put and post are
                // started directly by updateInvoicesTask.
                override fun onDeleteInvoicesFinished() {

                }

                override fun onDeleteInvoiceSuccess(invoice: Invoice) {
                    scope.launch {
                        syncBackgroundTaskListener?.onDeleteInvoiceSuccess(invoice)
                    }
                }

                override fun onDeleteInvoiceFail(invoice: Invoice, reasonFailure: String?) {
                    scope.launch {
                        syncBackgroundTaskListener?.onDeleteInvoiceFail(invoice, reasonFailure)
                    }
                }

                override fun noInternetConnection() {
                    scope.launch {
                        syncBackgroundTaskListener?.noInternetConnection()
                    }
                }
            })
            deleteInvoices?.deleteInvoices(invoice)
        }
        else if (deleteInvoices != null)
            deleteInvoices?.updateDeleteInvoices(invoice)
    }

    private fun putInvoicesTask(invoice: Invoice?) {
        if (putInvoices == null) {
            putInvoices = PutInvoices(object : PutInvoicesListener {
                override fun onPutInvoicesFinished() {

                }

                // Put sending and success are relayed through the listener's post-named methods,
                // while failure and not-found go to put-specific ones.
                override fun onPutInvoiceSending(invoice: Invoice) {
                    scope.launch {
                        syncBackgroundTaskListener?.onPostInvoiceSending(invoice)
                    }
                }

                override fun onPutInvoiceSuccess(invoice: Invoice) {
                    scope.launch {
                        syncBackgroundTaskListener?.onPostInvoiceSuccess(invoice)
                    }
                }

                override fun onPutInvoiceFail(invoice: Invoice, reason: String?) {
                    scope.launch {
                        syncBackgroundTaskListener?.onPutInvoiceFail(invoice, reason)
                    }
                }

                override fun onPutDocumentNotFound(invoice: Invoice) {
                    scope.launch {
                        syncBackgroundTaskListener?.onPutDocumentNotFound(invoice)
                    }
                }

                override fun noInternetConnection() {
                    scope.launch {
                        syncBackgroundTaskListener?.noInternetConnection()
                    }
                }
            })
            // The first put call starts the worker with the item; later calls go through
            // updatePutInvoices.
            putInvoices?.putInvoices(invoice)
        }
        else if (putInvoices != null)
            putInvoices?.updatePutInvoices(invoice)
    }

    private fun postInvoicesTask(invoice: Invoice?) {
        if (postInvoices == null) {
            postInvoices = PostInvoices(object : PostInvoicesListener {
                // Post is the last step of the chain, so nothing is started when it finishes.
                override fun onPostInvoicesFinished() {

                }

                override fun onPostInvoiceSending(invoice: Invoice) {
                    scope.launch {
                        syncBackgroundTaskListener?.onPostInvoiceSending(invoice)
                    }
                }

                override fun onPostInvoiceSuccess(invoice: Invoice) {
                    scope.launch {
                        syncBackgroundTaskListener?.onPostInvoiceSuccess(invoice)
                    }
                }

                override fun onPostInvoiceFail(invoice: Invoice) {
                    scope.launch {
                        syncBackgroundTaskListener?.onPostInvoiceFail(invoice)
                    }
                }

                override fun noInternetConnection() {
                    scope.launch {
                        syncBackgroundTaskListener?.noInternetConnection()
                    }
                }
            })
            // The first call starts posting with the given invoice, which may be null when it
            // comes from the debtor-finished chain.
            postInvoices?.postInvoices(invoice)
        }
        else if (postInvoices != null)
            postInvoices?.updatePostInvoices(invoice)
    }
}

/*
 * Shows a paged list of invoice summaries for the subclass's documentType. It fills the list from
 * the local database through AsyncDBInvoice and from the server through fetchInvoices, and updates
 * single rows from SyncBackgroundTask callbacks while registered as its listener. Server pages are
 * never shown directly: once a page arrives, rows are read again from the database, starting at
 * the current item count. On resume, a missing filter is read first, and only its callback starts
 * the first load. The isNewDocumentCreated flag is kept in the saved state, so returning from the
 * editor reloads the shown rows once.
 */
package com.brivotra.invoicefinancing.ui.document.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.InvoiceServiceListener
import com.brivotra.invoicefinancing.api.services.InvoicesServiceListener
import com.brivotra.invoicefinancing.api.services.fetchInvoice
import com.brivotra.invoicefinancing.api.services.fetchInvoices
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTask
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTaskListener
import com.brivotra.invoicefinancing.dao.room.task.filter.AsyncDBFilter
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncGetSummaryInvoiceListener
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.common.fragments.DOCUMENTS_LIMIT
import com.brivotra.invoicefinancing.ui.common.fragments.LazyLoadingFragment
import com.brivotra.invoicefinancing.ui.document.editor.DocumentEditorActivity
import com.brivotra.invoicefinancing.ui.invoice.detail.InvoiceDetailActivity

/**
 * The sync listener is registered in both onStart and onResume and is set to null in onPause, so
 * sync callbacks reach this fragment only between those points.
 */
abstract class DocumentListFragment : LazyLoadingFragment(), SyncBackgroundTaskListener {

    companion object {
        /**
         * Bundle key under which isNewDocumentCreated is saved and restored.
         */
        private const val CREATION = "document_created"
    }

    /**
     * Its result is the argument passed to the inherited getDataFirstTime(Boolean) on every first
     * load.
     */
    protected abstract fun isLastSyncDateDocumentExceeded(): Boolean

    /**
     * Set to true just before the editor opens. onStart then reloads the rows once and clears it.
     */
    private var isNewDocumentCreated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_recycler_view, container, false)

        initSwipeRefreshLayout(view)

        initRecyclerView(view)

        initNoConnectedView(view)

        initNoResultView(view)

        // On first creation there is no saved state, so the flag stays false.
        if (savedInstanceState != null) {
            isNewDocumentCreated = savedInstanceState.getBoolean(CREATION, false)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Row taps go to documentClickListener, which opens the invoice detail screen.
        initAdapter(DocumentAdapter(documentClickListener))
    }

    override fun onResume() {
        super.onResume()

        // Registered here too, because resuming from a pause without a stop passes through
        // onResume but not onStart.
        SyncBackgroundTask.setSyncBackgroundTaskListener(this)

        if (filter == null) {
            // The first load waits for the filter: the callback stores it on the superclass first
            // and only then calls getDataFirstTime.
            AsyncDBFilter(documentType) { filter -> super.filter = filter; getDataFirstTime() }.execute()
        } else {
            getDataFirstTime()
        }
    }

    override fun onStart() {
        super.onStart()

        SyncBackgroundTask.setSyncBackgroundTaskListener(this)

        // A document was created in the editor, so the shown rows are read again and the new one
        // can appear.
        if (isNewDocumentCreated) {
            updateCurrentList()
            isNewDocumentCreated = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(CREATION, isNewDocumentCreated)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()

        SyncBackgroundTask.setSyncBackgroundTaskListener(null)
    }

    fun launchDocumentEdition() {
        // Set before the editor starts, so the onStart that follows on return sees it.
        isNewDocumentCreated = true

        FirebaseEvent.createInvoiceFromInvoicesList()

        DocumentEditorActivity.launchDocumentEditionActivity(activity, documentType)
    }

    /**
     * Sync callbacks switch to the UI thread before touching the adapter. requireActivity throws
     * IllegalStateException if the fragment is detached.
     */
    override fun onPutInvoicesFinished() {
        requireActivity().runOnUiThread { updateCurrentList() }
    }

    /**
     * Called with true while an upload is in flight and with false once it succeeds, toggling that
     * row's sending state.
     */
    override fun onPutInvoiceSending(invoice: Invoice) {
        requireActivity().runOnUiThread { updateInvoiceState(invoice.id, true) }
    }

    override fun onPutInvoiceSuccess(invoice: Invoice) {
        requireActivity().runOnUiThread { updateInvoiceState(invoice.id, false) }
    }

    /**
     * After a failed update, the invoice is fetched again from the server; invoiceFetchListener
     * handles the result.
     */
    override fun onPutInvoiceFail(invoice: Invoice, reason: String?) {
        fetchInvoice(invoice, listener = invoiceFetchListener)
    }

    /**
     * The server no longer has this document, so its row is dropped.
     */
    override fun onPutDocumentNotFound(invoice: Invoice) {
        requireActivity().runOnUiThread { removeInvoice(invoice.id) }
    }

    override fun onPostInvoicesFinished() {
        requireActivity().runOnUiThread { updateCurrentList() }
    }

    override fun onPostInvoiceSending(invoice: Invoice) {
        requireActivity().runOnUiThread { updateInvoiceState(invoice.id, true) }
    }

    override fun onPostInvoiceSuccess(invoice: Invoice) {
        requireActivity().runOnUiThread { updateInvoiceState(invoice.id, false) }
    }

    /**
     * A failed create drops the row if the invoice is marked deleted; otherwise the row shows the
     * invoice's errors.
     */
    override fun onPostInvoiceFail(invoice: Invoice) {
        requireActivity().runOnUiThread {
            if (invoice.isDeleted) {
                removeInvoice(invoice.id)
            } else {
                updateInvoiceErrorState(invoice.id, invoice.errors)
            }
        }
    }

    /**
     * Handled the same way as a failed update: fetch again from the server.
     */
    override fun onDeleteInvoiceFail(invoice: Invoice, reasonFailure: String?) {
        fetchInvoice(invoice, listener = invoiceFetchListener)
    }

    /**
     * isLastPage stops further paging while offline.
     */
    override fun noInternetConnection() {
        stopRefreshing(true)
        isLastPage = true
    }

    /**
     * Receives the re-fetch started after a failed update or delete. It ignores every outcome
     * except success.
     */
    private val invoiceFetchListener = object : InvoiceServiceListener {
        override fun onGetInvoiceStarted() {}

        override fun onGetInvoiceSuccess(invoice: Invoice) {
            // The fetch may finish after the fragment is detached.
            activity ?: return

            // Adding a summary holding only the id raises itemCount by one, so updateCurrentList
            // reads one more row. For example, with 20 rows shown, it asks for 21 rows from offset
            // 0.
            addInvoice(0, SummaryInvoice(invoice.id))
            updateCurrentList()
        }

        override fun onGetInvoiceFailure(invoice: Invoice) {}

        override fun onGetInvoiceNotFound(invoice: Invoice) {}

        override fun noInternetConnection() {}
    }

    fun updateInvoice(invoiceId: Long) {
        // A shown row is refreshed alone from the database, and a null result leaves it as it is.
        // An id that is not shown reloads the list when positive; 0 or a negative id does nothing.
        if (indexOf(invoiceId) > -1) {
            AsyncDBInvoice(invoiceId, AsyncGetSummaryInvoiceListener { summaryInvoice ->
                summaryInvoice?.let { summaryInvoice -> updateInvoice(summaryInvoice) }
            }).execute()
        } else if (invoiceId > 0) {
            updateCurrentList()
        }
    }

    override fun onRefreshRequested() {
        super.onRefreshRequested()

        // Online, the reset flag makes executeTask start again at offset 0.
        if (isNetworkActive) {
            setNeedResetList(true)
            getDataFromServer()
        } else {
            // Offline, a pending reset can only be served from the database.
            if (isNeedResetList()) {
                setNeedResetList(false)
                getDataFromDatabase()
            }

            stopRefreshing(true)
        }
    }

    override fun getDataFirstTime() {
        getDataFirstTime(isLastSyncDateDocumentExceeded())
    }

    /**
     * Reads one page from the database at the given offset. The page size goes to
     * checkNeedToLoadMore.
     */
    override fun getDataFromDatabase(offset: Int) {
        isLoading = true

        AsyncDBInvoice(documentType, filter, searchText, offset) { summaryInvoices ->
            isLoading = false

            updateInvoices(summaryInvoices)

            stopRefreshing(false)

            checkNeedToLoadMore(summaryInvoices.size)
        }.execute()
    }

    override fun executeTask() {
        isLoading = true

        // Pages hold DOCUMENTS_LIMIT invoices. A pending reset restarts at offset 0, otherwise paging continues
        // from calculateOffset().
        fetchInvoices(documentType, filter, isModeSearchOn, searchText, DOCUMENTS_LIMIT,
                if (isNeedResetList()) 0 else calculateOffset(), object : InvoicesServiceListener {
            // objectCount is not used. On a reset, updateInvoices() runs before
            // addDataFromDataBase, whose offset is itemCount() at the moment of that call.
            override fun onGetInvoices(objectCount: Int) {
                activity ?: return

                if (isNeedResetList()) {
                    updateInvoices()
                }

                addDataFromDataBase()

                // Checked again before the sync task is started.
                activity ?: return

                // The reset flag is still set here, because it is cleared only on the next line.
                if (isNeedResetList()) {
                    SyncBackgroundTask.updateInvoicesTask(null)
                }

                setNeedResetList(false)
            }

            // A failed page ends paging; the refresh indicator stops with false, unlike the
            // offline case.
            override fun onGetInvoicesFailure() {
                activity ?: return

                stopRefreshing(false)

                isLastPage = true
            }

            override fun noInternetConnection() {
                activity ?: return

                stopRefreshing(true)
                isLastPage = true
            }
        })
    }

    /**
     * Empty: loading goes through fetchInvoices and AsyncDBInvoice, so there is no task to create
     * or cancel.
     */
    override fun initAsyncTask() {}

    override fun cancelTask() {}

    override fun resetList() {
        updateInvoices()
    }

    /**
     * Appends the next page after the shown rows. With 20 rows shown, it reads from offset 20. A
     * null list counts as 0 for checkNeedToLoadMore.
     */
    override fun addDataFromDataBase() {
        isLoading = true

        AsyncDBInvoice(documentType, filter, searchText, itemCount()) { list ->
            isLoading = false
            list?.let { addInvoices(it) }

            stopRefreshing(false)

            checkNeedToLoadMore(list?.size ?: 0)
        }.execute()
    }

    /**
     * Re-reads exactly the rows already shown, keeping the paging position. With 40 rows shown, it
     * reads offset 0 and limit 40.
     */
    override fun updateCurrentList() {
        isLoading = true

        if (itemCount() > 0) {
            AsyncDBInvoice(documentType, filter, searchText, 0, itemCount()) { list ->
                isLoading = false
                updateInvoices(list)

                stopRefreshing(false)
            }.execute()
        } else if (filter != null) {
            getDataFromDatabase(0)
        } else {
            // The filter is still being read; onResume then loads the first page.
            isLoading = false
            stopRefreshing(false)
        }
    }

    override fun notifyConnectionChangeState(isNetworkActive: Boolean) {
        super.notifyConnectionChangeState(isNetworkActive)

        // When the connection returns, the same sync call runs as after a reset load.
        if (isNetworkActive) {
            SyncBackgroundTask.updateInvoicesTask(null)
        }
    }

    private val documentClickListener = object : DocumentViewHolderClickListener {
        override fun documentClicked(invoiceId: Long) {
            // Any running refresh indicator stops before the detail screen opens.
            stopRefreshing(false)

            val intent = Intent(activity, InvoiceDetailActivity::class.java)
            // The invoice id is passed under the key "id".
            intent.putExtra("id", invoiceId)
            // Started on the activity with REQUEST_INVOICE_DETAIL, so the result goes to the activity.
            activity?.startActivityForResult(intent, BaseActivity.REQUEST_INVOICE_DETAIL)
        }
    }

}

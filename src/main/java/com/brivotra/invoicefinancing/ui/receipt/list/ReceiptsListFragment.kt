/*
 * Shows the receipt list, fed from a local database and kept in step with the server. First a
 * stored filter is loaded. After that, the first load goes to the server when online and the last
 * receipt sync is stale, and to the database otherwise. Server fetches are paged by the adapter's
 * current count. A successful fetch only reports a count, so the rows themselves are always read
 * back from the database and appended. The isNeedResetList flag makes the next successful fetch
 * clear the list first, so a refresh replaces rows instead of adding to them.
 */
package com.brivotra.invoicefinancing.ui.receipt.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.ExpenseCategoriesServiceListener
import com.brivotra.invoicefinancing.api.services.ReceiptServiceListener
import com.brivotra.invoicefinancing.api.services.fetchExpenseCategories
import com.brivotra.invoicefinancing.api.services.fetchReceipts
import com.brivotra.invoicefinancing.dao.room.task.filter.AsyncDBFilter
import com.brivotra.invoicefinancing.dao.room.task.filter.listener.AsyncDBGetFilterListener
import com.brivotra.invoicefinancing.dao.room.task.receipt.AsyncDBReceipt
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldLazyLoadingFragment
import com.brivotra.invoicefinancing.ui.receipt.detail.ReceiptDetailActivity

class ReceiptsListFragment : OldLazyLoadingFragment(), AdapterView.OnItemClickListener {

    private var mAdapter: ReceiptsAdapter? = null
    /**
     * Survives recreation through the saved state. When it is true at onStart, the rows already
     * shown are reloaded once and the flag is cleared.
     */
    private var isNewReceiptCreated: Boolean = false

    init {
        documentType = DocumentType.RECEIPT
    }

    /*
     * Method Monitor
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        initSwipeRefreshLayout(view)
        initListView(view)
        initNoConnectedView(view)
        initNoResultView(view)
        initFooter()
        isNewReceiptCreated = savedInstanceState?.getBoolean("receipt_created", false) ?: false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No data is requested until the stored filter is available, because every query and fetch
        // below reads it.
        AsyncDBFilter(
            documentType,
            AsyncDBGetFilterListener {
                filter = it
                getDataFirstTime()
            }
        ).execute()

        val context = requireActivity()
        val adapter = ReceiptsAdapter(context, R.layout.row_receipt, ArrayList())
        this.mAdapter = adapter
        setAdapter(adapter)
    }

    override fun onStart() {
        super.onStart()
        if (isNewReceiptCreated) {
            updateCurrentList()
            isNewReceiptCreated = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("receipt_created", isNewReceiptCreated)
        super.onSaveInstanceState(outState)
    }

    private val receiptsListener =
        object : ReceiptServiceListener {

            override fun onGetReceipts(objectCount: Int) {
                // Callbacks can arrive after the fragment has left its activity. Each listener
                // returns early in that case.
                if (activity == null) {
                    return
                }
                // The list is cleared only now, after the server succeeded, so a failed refresh
                // keeps the old rows on screen.
                if (isNeedResetList) {
                    mAdapter?.resetList()
                    isNeedResetList = false
                }
                // The callback carries only a count. The new rows are read from the database,
                // starting at the adapter's current size.
                addDataFromDataBase()
            }

            override fun onGetReceiptsFailure() {
                if (activity == null) {
                    return
                }
                stopRefresh()
                isNeedLoadMore = false
                mAdapter?.notifyDataSetChanged()
            }

            override fun noInternetConnection() {
                if (activity == null) {
                    return
                }
                stopRefreshing(true)
                isNeedLoadMore = false
                mAdapter?.notifyDataSetChanged()
            }
        }

    /**
     * Categories are fetched before receipts, since rows show category icons. A failure still goes
     * on to the receipt fetch, but having no connection stops the refresh.
     */
    private fun getExpenseCategories() {
        fetchExpenseCategories(object : ExpenseCategoriesServiceListener {

            override fun onGetExpenseCategoriesSuccess() {
                if (activity == null) {
                    return
                }
                getDataFromServer()
            }

            override fun onGetExpenseCategoriesFailure() {
                if (activity == null) {
                    return
                }
                getDataFromServer()
            }

            override fun noInternetConnection() {
                if (activity == null) {
                    return
                }
                stopRefreshing(true)
            }
        })
    }

    /*
     * Method Framework
     */

    override fun onRefreshRequested() {
        super.onRefreshRequested()
        if (isNetworkActive()) {
            // The next successful fetch will restart at offset 0 and clear the rows.
            isNeedResetList = true
            getExpenseCategories()
        } else {
            // When offline, the database is reloaded only if a reset was pending, and the flag is
            // cleared either way.
            if (isNeedResetList) {
                isNeedResetList = false
                getDataFromDatabase()
            }
            stopRefresh()
        }
    }

    override fun getDataFirstTime() {
        // The server is used only when both the network is up and the receipt sync date has passed
        // its limit. Categories are fetched first only if their sync date has also run out.
        if (isNetworkActive() && SyncData.isLastSyncDateReceiptExceeded) {
            showRefreshing()
            if (SyncData.isLastSyncDateExpenseCategoryExceeded) {
                getExpenseCategories()
            } else {
                getDataFromServer()
            }
        } else {
            getDataFromDatabase()
        }
    }

    override fun getDataFromDatabase(offset: Int) {
        isLoading = true
        AsyncDBReceipt(filter, searchText, offset) { receipts ->
            mAdapter?.setReceipts(receipts)
            stopRefresh()
            isLoading = false
            // The page size and the new total decide whether scrolling should try to load more.
            checkNeedLoadMore(receipts.size, mAdapter?.count ?: 0)
        }.execute()
    }

    override fun initAsyncTask() {}

    override fun cancelTask() {}

    override fun executeTask() {
        // For example, with 40 rows shown the fetch asks for LIMIT rows from offset 40, while a
        // refresh asks from offset 0.
        val offset = if (isNeedResetList) {
            0
        } else {
            mAdapter?.count ?: 0
        }
        fetchReceipts(filter, isModeSearchOn, searchText, LIMIT, offset, receiptsListener)
    }

    /*
     * Method AdapterView.OnItemClickListener
     */

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        stopRefresh()
        val intent = Intent(activity, ReceiptDetailActivity::class.java)
        // The id is the one from getItemId, meaning the receipt's id rather than its position in
        // the list.
        intent.putExtra("id", id)
        startActivity(intent)
    }

    override fun resetList() {
        mAdapter?.resetList()
    }

    override fun addDataFromDataBase() {
        isLoading = true
        // This appends the database rows that come after those already shown, using the current
        // count as the offset.
        AsyncDBReceipt(filter, searchText, mAdapter?.count ?: 0) { receipts ->
            mAdapter?.addReceipts(receipts)
            stopRefresh()
            isLoading = false
            checkNeedLoadMore(receipts.size, mAdapter?.count ?: 0)
        }.execute()
    }

    override fun updateCurrentList() {
        isLoading = true
        // This rereads rows 0 up to the current count. addReceipts skips rows that equal ones
        // already present, so only changed or new entries are appended, and the load-more state is
        // not rechecked.
        val receipt = AsyncDBReceipt(filter, searchText, 0, mAdapter?.count ?: 0) {
            mAdapter?.addReceipts(it)
            stopRefresh()
            isLoading = false
        }
        receipt.execute()
    }
}

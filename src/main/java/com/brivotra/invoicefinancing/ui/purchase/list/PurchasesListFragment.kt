/*
 * Shows the purchases list, choosing between the server and the local database as the data source.
 * When the view is created it loads the saved filter for the PURCHASE document type.
 * getDataFirstTime then fetches from the server only when the network is up and the purchase sync
 * date is exceeded, and refreshes expense categories first when those are also stale; otherwise it
 * reads the database. Server results are not put in the list directly: purchasesListener answers a
 * successful fetch by reading rows back from the database, paged by the adapter's current count.
 * isNeedResetList, isLoading and isNeedLoadMore, shared with the base class, decide whether a load
 * replaces or appends rows.
 */
package com.brivotra.invoicefinancing.ui.purchase.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.ExpenseCategoriesServiceListener
import com.brivotra.invoicefinancing.api.services.PurchasesServiceListener
import com.brivotra.invoicefinancing.api.services.fetchExpenseCategories
import com.brivotra.invoicefinancing.api.services.fetchPurchases
import com.brivotra.invoicefinancing.dao.room.task.filter.AsyncDBFilter
import com.brivotra.invoicefinancing.dao.room.task.filter.listener.AsyncDBGetFilterListener
import com.brivotra.invoicefinancing.dao.room.task.purchase.AsyncDBPurchase
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.model.summaryObject.SummaryPurchase
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldLazyLoadingFragment
import com.brivotra.invoicefinancing.ui.purchase.detail.PurchaseDetailActivity

class PurchasesListFragment : OldLazyLoadingFragment(), AdapterView.OnItemClickListener {

    /**
     * Nullable because it is only created in onViewCreated; every use goes through ?. and falls
     * back to a count of 0.
     */
    private var adapter: PurchaseAdapter? = null
    private var isNewPurchaseCreated = false

    init {
        documentType = DocumentType.PURCHASE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /* first we get the view from the xml file using a layout inflater provided by activity */
        val listLayout = inflater.inflate(R.layout.fragment_list, container, false)

        /* initialize refresh layout using view */
        initSwipeRefreshLayout(listLayout)
        /* initialize list view using view */
        initListView(listLayout)
        /* initialize no connected view */
        initNoConnectedView(listLayout)
        /* initialize no result view */
        initNoResultView(listLayout)
        /* initialize the list view footer */
        initFooter()

        // Restores the pending-reload flag across recreation; with no saved state it stays false.
        isNewPurchaseCreated = savedInstanceState?.getBoolean(CREATION, false) ?: false

        return listLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* execute asynchronous task with database to get last filters data */
        val asyncDBFilter = AsyncDBFilter(documentType, object : AsyncDBGetFilterListener {
            override fun filterGetted(filterStored: Filter) {
                filter = filterStored
                // The first load waits for the stored filter, so the first fetch or database read
                // runs with the restored filter.
                getDataFirstTime()
            }
        })
        asyncDBFilter.execute()

        /* initialize adapter */
        val purchasesList = ArrayList<SummaryPurchase>()
        // Starts empty; rows only arrive through setPurchases or addPurchases once a load
        // finishes.
        val purchaseAdapter = PurchaseAdapter(requireContext(), R.layout.row_purchase, purchasesList)
        adapter = purchaseAdapter
        setAdapter(purchaseAdapter)
    }

    override fun onStart() {
        super.onStart()
        // Reloads the rows already shown once, then clears the flag so later starts do not reload
        // again.
        if (isNewPurchaseCreated) {
            updateCurrentList()
            isNewPurchaseCreated = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(CREATION, isNewPurchaseCreated)
        super.onSaveInstanceState(outState)
    }

    override fun initAsyncTask() {
        // Do nothing here
    }

    private fun getExpenseCategories() {
        fetchExpenseCategories(object : ExpenseCategoriesServiceListener {
            override fun onGetExpenseCategoriesSuccess() {
                // Callbacks can arrive after the fragment has left its activity; they are dropped
                // then.
                if (activity == null) return
                getDataFromServer()
            }

            // A category failure still continues to the purchase fetch, so it does not block the
            // list.
            override fun onGetExpenseCategoriesFailure() {
                if (activity == null) return
                getDataFromServer()
            }

            override fun noInternetConnection() {
                if (activity == null) return
                // No purchase fetch follows; stopRefreshing is passed true here and in
                // purchasesListener when there is no connection.
                stopRefreshing(true)
            }
        })
    }

    override fun onRefreshRequested() {
        super.onRefreshRequested()

        if (isNetworkActive) {

            // Marks the next server result as a replacement: executeTask then asks for offset 0,
            // and onGetPurchases clears the adapter before reading rows.
            isNeedResetList = true
            getExpenseCategories()

        } else {

            // When offline, a reset still pending from an earlier online refresh is applied by
            // reloading from the database instead.
            if (isNeedResetList) {
                isNeedResetList = false
                getDataFromDatabase()
            }

            stopRefresh()
        }
    }

    override fun getDataFirstTime() {

        val needToSyncData = SyncData.isLastSyncDatePurchaseExceeded

        if (isNetworkActive && needToSyncData) {

            showRefreshing()

            // Example: network up, purchase sync exceeded and category sync not exceeded go
            // straight to getDataFromServer; network down or purchase sync not exceeded reads only
            // the database.
            if (SyncData.isLastSyncDateExpenseCategoryExceeded) {
                getExpenseCategories()
            } else {
                getDataFromServer()
            }

        } else {

            getDataFromDatabase()
        }
    }

    /**
     * Pages the server request with offset 0 on a reset, otherwise with the number of rows shown;
     * for example, 40 loaded rows give offset 40, with LIMIT as the page size.
     */
    override fun executeTask() {
        /* Get data from server */
        fetchPurchases(
            filter,
            isModeSearchOn,
            searchText,
            LIMIT,
            if (isNeedResetList) 0 else adapter?.count ?: 0,
            purchasesListener
        )
    }

    override fun cancelTask() {
        // Do nothing here
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        /* stop refresh */
        stopRefresh()
        /* send intent and launch detail activity for clicked item in the list view */
        val purchaseDetailActivityIntent = Intent(activity, PurchaseDetailActivity::class.java)
        // id is the purchase id from PurchaseAdapter.getItemId, or 0 when the position is out of
        // range.
        purchaseDetailActivityIntent.putExtra("purchaseId", id)
        startActivity(purchaseDetailActivityIntent)
    }

    override fun resetList() {
        adapter?.resetList()
    }

    /**
     * Replaces the adapter contents with a page read from the given offset; checkNeedLoadMore
     * compares that page's size with the number of rows now shown.
     */
    override fun getDataFromDatabase(offset: Int) {
        isLoading = true
        val asyncDBPurchase = AsyncDBPurchase(filter, searchText, offset) { purchasesStored ->
            adapter?.setPurchases(purchasesStored)
            stopRefresh()
            isLoading = false
            checkNeedLoadMore(purchasesStored.size, adapter?.count ?: 0)
        }
        asyncDBPurchase.execute()
    }

    override fun addDataFromDataBase() {
        isLoading = true
        // Appends the next page, starting after the rows already shown; addPurchases skips rows
        // already present.
        val asyncDBPurchase = AsyncDBPurchase(filter, searchText, adapter?.count ?: 0) { purchasesStored ->
            adapter?.addPurchases(purchasesStored)
            stopRefresh()
            isLoading = false
            checkNeedLoadMore(purchasesStored.size, adapter?.count ?: 0)
        }
        asyncDBPurchase.execute()
    }

    override fun updateCurrentList() {
        isLoading = true

        // Reloads from offset 0, also passing the current row count, and replaces the rows; unlike
        // the paging loaders it does not call checkNeedLoadMore.
        val asyncDBPurchase = AsyncDBPurchase(filter, searchText, 0, adapter?.count ?: 0) { purchasesStored ->
            adapter?.setPurchases(purchasesStored)
            stopRefresh()
            isLoading = false
        }
        asyncDBPurchase.execute()
    }

    /* SERVICES LISTENERS */

    val purchasesListener: PurchasesServiceListener = object : PurchasesServiceListener {
        override fun onGetPurchases(objectCount: Int) {
            if (activity == null) return
            // The reset is applied only once the server has answered, so the old rows stay visible
            // during the fetch; with the adapter emptied, addDataFromDataBase then starts at
            // offset 0.
            if (isNeedResetList) {
                adapter?.resetList()
                isNeedResetList = false
            }
            addDataFromDataBase()
        }

        override fun onGetPurchasesFailure() {
            if (activity == null) return
            stopRefresh()
            // Stops further paging after a failed fetch, and notifies the adapter so the list
            // redraws with its current rows.
            isNeedLoadMore = false
            adapter?.notifyDataSetChanged()
        }

        override fun noInternetConnection() {
            if (activity == null) return
            stopRefreshing(true)
            isNeedLoadMore = false
            adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        private const val CREATION = "purchase_created"
    }
}

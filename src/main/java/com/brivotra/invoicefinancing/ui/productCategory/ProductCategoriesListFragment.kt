/*
 * Shows product categories in a searchable list, reading them from the local database and
 * refreshing them from the server when a network is available. Server results arrive through the
 * service listener created at construction, which either moves on to getDataFromServer or stops
 * the refresh. Every local read goes through getDataFromDatabase, which refills
 * ProductCategoryAdapter and picks the list or no-result view. Create, update and delete callbacks
 * from DialogProductCategoryFragment all lead back to a database reload. Picking a row passes its
 * category to the optional listener given at construction.
 */
package com.brivotra.invoicefinancing.ui.productCategory

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.common.manager.AsyncTaskManager
import com.brivotra.invoicefinancing.api.common.manager.AsyncTaskManagerListener
import com.brivotra.invoicefinancing.api.services.fetchProductCategories
import com.brivotra.invoicefinancing.api.services.ProductsCategoriesServiceListener
import com.brivotra.invoicefinancing.dao.room.task.productCategory.AsyncDBProductCategory
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.model.business.ProductCategory
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldSearchableFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogProductCategoryFragment
import com.brivotra.invoicefinancing.ui.dialog.listener.DialogProductCategoryListener
import com.google.android.material.snackbar.Snackbar

class ProductCategoriesListFragment(val listener: OnProductCategoryItemClickListener? = null) :
        OldSearchableFragment(),
        AsyncTaskManagerListener,
        DialogProductCategoryListener,
        OnEditProductCategoryClickListener {

    companion object {

        private const val TAG = "ProductCategoriesListFragment"

        /**
         * The listener goes straight to the constructor, not through the arguments Bundle, which
         * stays empty.
         */
        fun newInstance(listener: OnProductCategoryItemClickListener? = null) =
                ProductCategoriesListFragment(listener).apply {
                    arguments = Bundle()
                }
    }

    private lateinit var coordinatorLayout: CoordinatorLayout
    /**
     * Null until onViewCreated builds it, and every use goes through a safe call. A database
     * result that arrives before then does not reset any list.
     */
    private var mAdapter: ProductCategoryAdapter? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_list, container, false)
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout)

        initSwipeRefreshLayout(rootView)
        initListView(rootView)
        initNoConnectedView(rootView)
        initNoResultView(rootView)
        initFabButton(rootView)

        return rootView
    }

    private fun initFabButton(rootView: View) {
    }

    private fun onFabButtonClick(view: View) {
        DialogProductCategoryFragment()
                .setListener(this)
                .show(supportFragmentManager)
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        AsyncTaskManager.registerMainReceiver(this)

        // getDataFirstTime runs before mAdapter is assigned below, so its results reach the
        // adapter only through the safe call in getDataFromDatabase.
        getDataFirstTime()

        mAdapter = ProductCategoryAdapter(requireContext(), this, R.layout.row_product_category, emptyList()).also {
            setAdapter(it)
        }
        isSearchLocally = true
    }

    override fun onStart() {
        super.onStart()

        // Registers this fragment as the receiver while it is started.
        AsyncTaskManager.registerMainReceiver(this)
    }

    override fun onStop() {
        super.onStop()

        // Clears the registration made in onStart by passing null.
        AsyncTaskManager.registerMainReceiver(null)
    }

    /**
     * fetchProductCategories is called while the fragment object is constructed, before
     * onCreateView. Each callback first returns if activity is null, so nothing touches views once
     * the fragment is detached.
     */
    private val productCategories = fetchProductCategories(object: ProductsCategoriesServiceListener {
        override fun onGetProductCategoriesSuccess() {
            if (activity == null) return

            getDataFromServer()
        }

        override fun onGetProductCategoriesFailure() {
            if (activity == null) return

            stopRefresh()
        }

        override fun noInternetConnection() {
            if (activity == null) return

            // Unlike the failure case, a missing connection calls stopRefreshing with true instead
            // of stopRefresh.
            stopRefreshing(true)
        }
    })

    /**
     * Opens the dialog prefilled with the row's category. Its outcome comes back through the
     * create, update and delete callbacks below.
     */
    override fun onEditProductCategoryClick(productCategoryToEdit: ProductCategory) {
        DialogProductCategoryFragment()
                .setCategory(productCategoryToEdit)
                .setListener(this@ProductCategoriesListFragment)
                .show(supportFragmentManager)
    }

    /**
     * Create and update both just reread the database with the current search text.
     */
    override fun newProductCategoryCreated() {
        getDataFromDatabase()
    }

    override fun productCategoryUpdated() {
        getDataFromDatabase()
    }

    override fun productCategoryDeleted(productCategory: ProductCategory) {
        getDataFromDatabase()

        // Example: a description of Tools gives the category_title text, then "Tools" in quotes,
        // then the deleted_title text.
        val title = "${getString(R.string.category_title)} \"${productCategory.description}\" ${getString(R.string.deleted_title)}"

        val snackBar = Snackbar.make(coordinatorLayout, title, Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.cancel)) {
                    getDataFromDatabase()
                }
                .setActionTextColor(resources.getColor(R.color.red))

        // Colours the message by looking up the Snackbar's own text view by its id.
        snackBar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(resources.getColor(R.color.white))

        snackBar.show()
    }

    /**
     * With a network, marks the list for reset and reads from the server. Without one, a pending
     * reset is used up once: the flag is cleared and the database reread, so a second offline
     * refresh only stops the spinner.
     */
    override fun onRefreshRequested() {
        if (isNetworkActive()) {
            isNeedResetList = true

            getDataFromServer()

        } else {
            if (isNeedResetList) {
                isNeedResetList = false
                getDataFromDatabase()
            }

            stopRefresh()
        }
    }

    /**
     * Reads from the server only when online and SyncData reports the product-category sync date
     * exceeded. Otherwise, including every offline start, the database is read.
     */
    override fun getDataFirstTime() {
        if (isNetworkActive() &&
                SyncData.isLastSyncDateProductCategoryExceeded) {
            showRefreshing()

            getDataFromServer()
        } else {
            getDataFromDatabase()
        }
    }

    override fun getDataFromDatabase() {
        // Filters by searchText. The callback refills the adapter, ends any refresh and chooses
        // which view to show.
        AsyncDBProductCategory(searchText) { productCategories ->
            mAdapter?.resetList(productCategories)
            stopRefresh()

            // The empty check uses the raw result, not the adapter, which adds a None row. So a
            // search with zero matches shows the no-result view, while an empty result outside
            // search mode still shows the list view.
            if (isModeSearchOn && productCategories.isEmpty()) showNoResultView() else showListView()
        }.execute()
    }

    override fun onAsyncTasksAllUnregister() {

    }

    override fun onAsyncTasksDoingBackground(asyncTask: AsyncTask<*, *, *>) {

    }

    override fun initAsyncTask() {

    }

    /**
     * The categories come from the fetch started at construction; the task rereads them from the
     * database.
     */
    override fun executeTask() {
        getDataFromDatabase()
    }

    override fun cancelTask() {

    }

    override fun onItemClick(parent: AdapterView<*>?,
                             view: View,
                             position: Int,
                             id: Long) {
        // getItem returns null for the None row at position 0, so tapping it calls no listener.
        // The listener itself may also be null.
        mAdapter?.getItem(position)?.let { productCategory ->
            listener?.onProductCategoryItemClick(productCategory)
        }
    }

    override fun updateCurrentList() {
        // Reloads from the database with the current search text.
        getDataFromDatabase()
    }

    override fun resetList() {
        // Without an argument the adapter becomes fully empty, with no None row.
        mAdapter?.resetList()
    }
}

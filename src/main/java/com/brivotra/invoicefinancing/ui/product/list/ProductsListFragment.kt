/*
 * Lists products from the local database, and refreshes them from the server when online and the
 * product sync date has lapsed. Server results do not feed the adapter directly: on success,
 * listener reloads the rows from the database query. When category sync is due, a category fetch
 * starts while the fragment is built and leads into the product fetch, and getDataFirstTime holds
 * back its own fetch in that case. In selection mode 1 a tap reports the product id to
 * onProductSelectionListener; otherwise it opens the detail screen.
 */
package com.brivotra.invoicefinancing.ui.product.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.ProductsCategoriesServiceListener
import com.brivotra.invoicefinancing.api.services.ProductsListServiceListener
import com.brivotra.invoicefinancing.api.services.fetchProductCategories
import com.brivotra.invoicefinancing.api.services.fetchProducts
import com.brivotra.invoicefinancing.dao.room.task.product.AsyncDBProduct
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldSearchableFragment
import com.brivotra.invoicefinancing.ui.product.detail.ProductDetailActivity
import com.brivotra.invoicefinancing.ui.product.edition.ProductEditionActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope

class ProductsListFragment : OldSearchableFragment() {

    /**
     * 0 opens the detail screen on tap, and 1 hands the product id to onProductSelectionListener.
     */
    var selectionMode: Int = 0
    var onProductSelectionListener: OnProductSelectionListener? = null
    /**
     * Assigned in onViewCreated; until then the calls through it are skipped.
     */
    private var adapter: ProductAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_list, container, false)
        initSwipeRefreshLayout(rootView)
        initListView(rootView)
        initNoConnectedView(rootView)
        initNoResultView(rootView)
        initFab(rootView)
        return rootView
    }

    private fun initFab(rootView: View) {
        rootView.findViewById<FloatingActionButton>(R.id.btn_add).run {
            show()
            // The button only opens a blank edit screen with no product id, so a new product is
            // created.
            setOnClickListener(::onFabClick)
        }
    }
    private fun onFabClick(view: View) {
        startActivity(Intent(activity, ProductEditionActivity::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataFirstTime()
        val productAdapter = ProductAdapter(requireContext(), R.layout.row_product)
        adapter = productAdapter
        setAdapter(productAdapter)
        setSearchLocally(true)
    }

    /**
     * When online, the list is flagged for reset and refetched. When offline, a pending reset is
     * served once from the database, and the spinner is stopped.
     */
    override fun onRefreshRequested() {
        if (isNetworkActive) {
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

    override fun getDataFirstTime() {
        // Example: online but recently synced, or offline, reads only the database.
        if (isNetworkActive && SyncData.isLastSyncDateProductExceeded) {
            showRefreshing()
            // otherwise products are fetched once the categories request ends
            if (!isCategoriesFetchNeeded) {
                getDataFromServer()
            }
        } else {
            getDataFromDatabase()
        }
    }

    override fun getDataFromDatabase() {
        // Filters by the debtor language when given, else the current app language, and the
        // search text. The callback replaces every row.
        val task = AsyncDBProduct(
                arguments?.getString("debtorLanguage") ?: LocaleManager.language,
                searchText
        ) { products ->
            adapter?.setProducts(products)
            stopRefresh()
            // The no-result view appears only while searching; outside search, an empty result
            // still shows the list view.
            if (isModeSearchOn && products.isEmpty()) {
                showNoResultView()
            } else {
                showListView()
            }
        }
        task.execute()
    }

    /**
     * Starts the network fetch, whose outcome comes back through listener.
     */
    override fun executeTask() {
        fetchProducts(listener)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        stopRefresh()
        // Mode 1 is the picker case set by ProductsListActivity.
        if (selectionMode == 1) {
            adapter?.getItemId(position)?.let { productId ->
                onProductSelectionListener?.onProductSelected(productId)
            }
        } else {
            val intent = Intent(activity, ProductDetailActivity::class.java)
            intent.putExtra("productId", adapter?.getItemId(position))
            startActivity(intent)
        }
    }

    override fun updateCurrentList() {
        getDataFromDatabase()
    }

    /**
     * The adapter swaps in a new empty list and redraws.
     */
    override fun resetList() {
        adapter?.resetList()
    }

    val listener: ProductsListServiceListener =
            object : ProductsListServiceListener {
                override fun onGetProductsSuccess() {
                    // Callbacks can arrive after the fragment is detached; with no activity, they
                    // return without touching views.
                    activity ?: return
                    // The fetch has stored the products, so the rows are reread from the database
                    // with the current language and search text.
                    getDataFromDatabase()
                }

                override fun onGetProductsFailure() {
                    activity ?: return
                    stopRefresh()
                }

                override fun noInternetConnection() {
                    activity ?: return
                    stopRefreshing(true)
                }
            }

    companion object {
        fun newInstance(lang: String?): ProductsListFragment {
            val args = Bundle()
            // Leaving the key out makes getDataFromDatabase fall back to LocaleManager.language.
            if (lang != null) {
                args.putString("debtorLanguage", lang)
            }
            val fragment: ProductsListFragment = ProductsListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once at construction: the categories fetch below moves the sync date, and products are
     * fetched after it only, not a second time beside it.
     */
    private val isCategoriesFetchNeeded = SyncData.isLastSyncDateProductCategoryExceeded

    /**
     * fetchProductCategories is called while the fragment is constructed, when the category sync
     * date has lapsed. Success and failure both go on to fetch products, which getDataFirstTime
     * relies on then.
     */
    private val productCategories: CoroutineScope? = if (!isCategoriesFetchNeeded) null else fetchProductCategories(object : ProductsCategoriesServiceListener {
        override fun onGetProductCategoriesSuccess() {
            // The call is started during construction, so it can end after the fragment is
            // detached; with no activity, nothing more happens.
            if (activity == null) return
            getDataFromServer(); }

        override fun onGetProductCategoriesFailure() {
            if (activity == null) return
            getDataFromServer(); }

        override fun noInternetConnection() {
            // Same no-connection handling as the product listener.
            if (activity == null)  return

            stopRefreshing(true) }
    })

    /**
     * Nothing to set up or cancel here: each database read builds a fresh AsyncDBProduct, and the
     * network fetch runs through executeTask.
     */
    override fun initAsyncTask() {}

    override fun cancelTask() {}
}

/*
 * Loads a product by id from the local database, fills a read-only detail layout with it, and
 * reports it to the listener given at construction. onCreateView inflates the layout, binds the
 * views in initViews, and starts the product load; the product's category is loaded in a second
 * step and stored on the product. updateProductUI fills the views from the product field and calls
 * onProductLoaded each time it runs, so the listener can be told more than once for one load.
 * newInstance puts the id into the arguments, and onCreateView reads it back.
 */
package com.brivotra.invoicefinancing.ui.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.dao.room.task.product.AsyncDBProduct
import com.brivotra.invoicefinancing.dao.room.task.productCategory.AsyncDBProductCategory
import com.brivotra.invoicefinancing.extensions.formatUnitPrice
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.business.Product
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment
import com.brivotra.invoicefinancing.ui.product.ARG_PRODUCT_ID
import com.brivotra.invoicefinancing.ui.view.SyncView

/**
 * The listener arrives through the constructor, not through the arguments bundle.
 */
class ProductDetailFragment(private var productDetailListener: ProductDetailListener? = null) : BaseFragment() {

    /**
     * Null until the database load returns; updateProductUI does nothing while it is null.
     */
    var product: Product? = null
    var isNetworkActive = false

    private lateinit var detailDescription: TextView
    private lateinit var detailCategoryLabel: TextView
    private lateinit var detailCategory: TextView
    private lateinit var detailUnitPrice: TextView
    private lateinit var detailVATTaxRate: TextView
    private lateinit var productUnitLabel: TextView
    private lateinit var detailUnit: TextView
    private lateinit var viewSync: SyncView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_product_detail, container, false)

        initViews(rootView)

        arguments?.let {
            // Without a stored id this reads 0L, and the load runs with that id.
            val productId = it.getLong(ARG_PRODUCT_ID, 0L)
            // The result may be null; a null product skips the category load and leaves the views
            // unfilled.
            AsyncDBProduct(productId, LocaleManager.language) { _product ->
                product = _product

                // The category is loaded separately, and its result is stored on product.
                // updateProductUI below runs right after this load starts, and again inside its
                // callback.
                _product?.let { _p ->
                    AsyncDBProductCategory(_p.productCategoryId) { _product_category ->
                        product?.productCategory = _product_category
                        updateProductUI()
                    }.execute()
                }

                updateProductUI()
            }.execute()
        }

        return rootView
    }

    private fun initViews(rootView: View) {
        // The sync view is told it shows a product before any data arrives.
        viewSync = rootView.findViewById(R.id.view_product_sync) as SyncView
        viewSync.setDocumentType(DocumentType.PRODUCT)
        detailDescription = rootView.findViewById(R.id.productDescription) as TextView
        detailCategoryLabel = rootView.findViewById(R.id.productCategoryLabel) as TextView
        detailCategory = rootView.findViewById(R.id.productCategory) as TextView
        detailUnitPrice = rootView.findViewById(R.id.productUnitPrice) as TextView
        detailVATTaxRate = rootView.findViewById(R.id.productTaxRate) as TextView
        productUnitLabel = rootView.findViewById(R.id.productUnitLabel) as TextView
        detailUnit = rootView.findViewById(R.id.productUnit) as TextView
    }

    private fun updateProductUI() {
        product?.let {

            // The sync message is hidden only when isMustBeSent is false; nothing here shows it
            // again.
            if (!it.isMustBeSent) {
                viewSync.hideSyncMessage()
            }

            // Label and value are shown or hidden together; they stay hidden while productCategory
            // is null, which may hold until the category callback stores one.
            if (it.productCategory != null) {
                detailCategory.visibility = View.VISIBLE
                detailCategoryLabel.visibility = View.VISIBLE
                detailCategory.text = it.productCategory?.description
            } else {
                detailCategory.visibility = View.GONE
                detailCategoryLabel.visibility = View.GONE
            }
            // The price is formatted in the currency from UserData, and a missing tax rate shows a
            // dash.
            detailUnitPrice.text = it.unitPrice.formatUnitPrice(UserData.currency)
            detailVATTaxRate.text = it.taxRate?.localizedText ?: "-"

            // The unit label and value are hidden together when the product has no unit.
            if (it.unit.isNullOrEmpty()) {
                productUnitLabel.visibility = View.GONE
                detailUnit.visibility = View.GONE
            } else {
                productUnitLabel.visibility = View.VISIBLE
                detailUnit.visibility = View.VISIBLE
                detailUnit.text = it.unit
            }

            // A product without a main localized description leaves the description view
            // unchanged.
            it.mainLocalizedDescription?.let { description ->
                detailDescription.text = description.description
            }

            // Runs on every update, including the one after the category load, so the listener
            // receives the same product again.
            productDetailListener?.onProductLoaded(it)
        }
    }


    companion object {

        /**
         * A null listener only means no onProductLoaded callbacks.
         */
        fun newInstance(productId: Long, productDetailListener: ProductDetailListener?): ProductDetailFragment {
            val fragment = ProductDetailFragment(productDetailListener)
            val args = Bundle()
            args.putLong(ARG_PRODUCT_ID, productId)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows one product read-only in a ProductDetailFragment and sets the toolbar title from it. The
 * product id comes from the launching intent and is passed to the fragment, which reports back
 * through onProductLoaded once its data is loaded. The edit action opens ProductEditionActivity
 * for a result. On RESULT_OK with a non-zero product id, the activity reloads that product and
 * replaces the fragment with a new one for that id.
 */
package com.brivotra.invoicefinancing.ui.product.detail

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.dao.room.task.product.AsyncDBProduct
import com.brivotra.invoicefinancing.model.business.Product
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.product.ARG_PRODUCT_ID
import com.brivotra.invoicefinancing.ui.product.ARG_REQUEST_CODE
import com.brivotra.invoicefinancing.ui.product.edition.ProductEditionActivity

class ProductDetailActivity : BaseActivity(), ProductDetailListener {

    private var fragment: ProductDetailFragment? = null

    /**
     * Zero means no id: it is the default when the intent lacks ARG_PRODUCT_ID, and
     * onActivityResult ignores a returned zero.
     */
    private var productId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_toolbar)
        setActionBar()

        productId = intent.getLongExtra(ARG_PRODUCT_ID, 0L)

        initFragment()
    }

    private fun initFragment() {
        // The activity passes itself as the listener so the fragment can set the title; each call
        // replaces whatever fragment is in the container.
        fragment = ProductDetailFragment.newInstance(productId, this)
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment!!)
                .commitAllowingStateLoss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_product_detail, menu)

        val item = menu.findItem(R.id.action_edit_product)
        item.isVisible = false

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_edit_product -> {
                val intent = Intent(this, ProductEditionActivity::class.java)
                intent.putExtra(ARG_PRODUCT_ID, productId)
                // REQUEST_PRODUCT_EDITION is sent both as the extra and as the request code, so onActivityResult can
                // match it.
                intent.putExtra(ARG_REQUEST_CODE, REQUEST_PRODUCT_EDITION)
                startActivityForResult(intent, REQUEST_PRODUCT_EDITION)
            }

        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_PRODUCT_EDITION -> if (resultCode == RESULT_OK) {
                // A missing data intent and a missing extra both become 0L, which the check below
                // treats as nothing to reload.
                val newProductId = data?.getLongExtra(ARG_PRODUCT_ID, 0L) ?: 0L
                if (newProductId != 0L) {
                    // Reloads the edited product from the database, then rebuilds the fragment so
                    // the views and title show it.
                    AsyncDBProduct(newProductId) { _ ->
                        productId = newProductId
                        initFragment()
                    }.execute()
                }
            }
        }
    }

    override fun onProductLoaded(product: Product) {
        // Example: with reference "A12" the title is the product_title string followed by " #A12";
        // with a null reference it is the string alone.
        var title = getString(R.string.product_title)
        if (product.reference != null) {
            title += " #" + product.reference
        }
        setToolbarTitle(title)
    }
}

/*
 * Toolbar screen that puts a category list fragment in its container and passes itself as the
 * click listener. A tap ends the screen with RESULT_OK and the picked category. Up finishes
 * without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.brivotra.invoicefinancing.ui.productCategory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.ProductCategory
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

/**
 * Product category picker: the tapped category goes back to the caller under PRODUCT_CATEGORY.
 */
class ProductCategoriesListActivity : BaseActivity(), OnProductCategoryItemClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        setActionBar()
        setToolbarTitle(getString(R.string.category_title))
        // Created on every onCreate, so after recreation a new fragment replaces the restored one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ProductCategoriesListFragment.newInstance(this))
            .commitAllowingStateLoss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onProductCategoryItemClick(productCategory: ProductCategory) {
        setResult(Activity.RESULT_OK, Intent().putExtra(PRODUCT_CATEGORY, productCategory))
        finish()
    }

    companion object {
        /**
         * Key the caller reads the picked category from.
         */
        const val PRODUCT_CATEGORY = "productCategory"
    }
}

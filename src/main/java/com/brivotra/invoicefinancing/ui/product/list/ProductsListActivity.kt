/*
 * Shows the product list as a picker. It hosts a ProductsListFragment in selection mode 1, passes
 * on an optional debtor language and listens for the picked product. A pick ends this activity
 * with RESULT_OK, whether it comes from the list or from the search screen opened on the toolbar.
 * A list pick puts the product id under PRODUCT_ID, while a search result forwards the search
 * screen's data intent unchanged.
 */
package com.brivotra.invoicefinancing.ui.product.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.SelectionMode
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.filter.SearchActivity

class ProductsListActivity :
    BaseActivity(),
    OnProductSelectionListener {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        setActionBar()
        setToolbarTitle(getString(R.string.product_title))
        initFragment()
    }

    private fun initFragment() {
        // Null when the extra is missing; newInstance then leaves the argument out, and the
        // fragment falls back to the app language.
        val lang = intent.getStringExtra("debtorLanguage")
        val fragment: ProductsListFragment = ProductsListFragment.newInstance(lang)
        // Mode 1 makes the fragment report taps through the listener instead of opening the detail
        // screen.
        fragment.selectionMode = 1
        // onCreate builds a new fragment on every creation, so this field is set again each time
        // rather than carried over.
        fragment.onProductSelectionListener = this
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                val searchIntent = Intent(this, SearchActivity::class.java)
                searchIntent.putExtra("is_product_data", true)
                searchIntent.putExtra("selection_mode", SelectionMode.PICK_SELECTION)
                // REQUEST_SEARCH is matched in onActivityResult below.
                startActivityForResult(searchIntent, REQUEST_SEARCH)
                overridePendingTransition(R.anim.fadeout, R.anim.fadein)
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The id goes back under PRODUCT_ID to whoever started this activity for a result.
     */
    override fun onProductSelected(productId: Long) {
        val intent = Intent()
        intent.putExtra(PRODUCT_ID, productId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK) {
            // The search screen's intent is passed through as it is, so callers read whatever
            // extras it holds.
            setResult(RESULT_OK, data)
            finish()
        }
    }

    companion object {
        const val PRODUCT_ID: String = "productId"
    }
}

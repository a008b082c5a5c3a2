/*
 * Hosts the product edit screen: it reads a product id and a request code from the launching
 * intent, and titles the toolbar for a new product or an update depending on whether the id is 0.
 * It then puts a ProductEditionFragment in the container. The toolbar's done item calls the
 * fragment's saveProduct with the request code. disableActionDone and enableActionDone dim or
 * restore that item, but they do nothing until onCreateOptionsMenu has found it.
 */
package com.brivotra.invoicefinancing.ui.product.edition

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

class ProductEditionActivity : BaseActivity() {

    private var fragment: ProductEditionFragment? = null
    /**
     * Stays -1 when the intent has no "requestCode" extra, and is passed to saveProduct as it is.
     */
    private var requestCode = 0
    /**
     * Null until the menu is inflated, and the enable and disable methods skip silently while it
     * is null.
     */
    private var mActionDone: MenuItem? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        requestCode = getIntent().getIntExtra("requestCode", -1)
        val id = intent.getLongExtra("productId", 0L)
        // An id of 0, which is also the default when the extra is missing, means a new product is
        // being created.
        val title = if (id == 0L)
            getString(R.string.new_product_title)
        else
            getString(R.string.update_title)
        setActionBar()
        setToolbarTitle(title)
        // The fragment is made only on first creation. On recreation, the fragment manager
        // restores it, and it is looked up again.
        if (savedInstanceState == null) {
            initFragment(id)
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.container) as? ProductEditionFragment
        }
    }

    private fun initFragment(id: Long) {
        fragment = ProductEditionFragment.newInstance(id)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment!!)
            .commitAllowingStateLoss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_product_edition_fragment, menu)
        mActionDone = menu.findItem(R.id.action_product_done)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Does nothing if the lookup after recreation found no ProductEditionFragment in the
            // container.
            R.id.action_product_done -> fragment?.saveProduct(requestCode)
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    fun disableActionDone() {
        mActionDone?.isEnabled = false
        // An alpha of 130 out of 255 dims the icon to about half, so the disabled state can be
        // seen.
        mActionDone?.icon?.alpha = 130
    }

    fun enableActionDone() {
        mActionDone?.isEnabled = true
        mActionDone?.icon?.alpha = 255
    }
}

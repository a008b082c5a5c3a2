/*
 * Loads one purchase by the id passed in the launching intent and shows it. onCreate sets up the
 * toolbar layout and gives the id to AsyncDBPurchase, with this activity as the listener. When
 * purchaseGetted is called, it titles the toolbar and puts a PurchaseDetailFragment into the
 * container.
 */
package com.brivotra.invoicefinancing.ui.purchase.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.dao.room.task.purchase.AsyncDBPurchase
import com.brivotra.invoicefinancing.dao.room.task.purchase.listener.AsyncGetPurchaseListener
import com.brivotra.invoicefinancing.model.business.Purchase
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

class PurchaseDetailActivity : BaseActivity(), AsyncGetPurchaseListener {
    companion object {
        const val PURCHASE_ID = "purchaseId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        setActionBar()

        // A missing extra yields 0, which is passed to the load unchanged.
        val purchaseId = intent.getLongExtra(PURCHASE_ID, 0)
        AsyncDBPurchase(purchaseId, this as AsyncGetPurchaseListener)
            .execute()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The title is the purchase_title string, a space, then the purchase number, so number 1042
     * reads as that string followed by " 1042".
     */
    override fun purchaseGetted(purchase: Purchase) {
        val title = getString(R.string.purchase_title) + " " + purchase.number
        setToolbarTitle(title)
        val purchaseDetailFragment = PurchaseDetailFragment(purchase)
        // commitAllowingStateLoss lets the replace run even if the callback arrives after the
        // activity saved its state, though the change can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, purchaseDetailFragment)
            .commitAllowingStateLoss()
    }
}

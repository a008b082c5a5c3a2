/*
 * Hosts an InPaymentFragment in the toolbar layout and passes it the invoice id read from the
 * launching intent. The toolbar "done" action is forwarded to the fragment's amount check. The
 * fragment sets RESULT_OK once the payment is posted, while Up navigation finishes with
 * RESULT_CANCELED. When the activity is recreated, the fragment already restored into the
 * container is reused rather than a second one being added.
 */
package com.brivotra.invoicefinancing.ui.inPayment

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

class InPaymentActivity : BaseActivity() {
    private var fragment: InPaymentFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity_toolbar layout must provide the R.id.container view that both the restore
        // lookup and the replace below use.
        setContentView(R.layout.activity_toolbar)
        // Recover arguments
        val invoiceId = intent.getLongExtra(ARG_INVOICE_ID_IN_PAYMENT, 0)
        // Apply setups
        setActionBar()
        setToolbarTitle(getString(R.string.title_in_payment))
        // Add our fragment, unless a recreated activity has its restored one
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? InPaymentFragment
        if (restored != null) {
            fragment = restored
            return
        }
        // If the intent carries no id, the default of 0 is stored in the fragment arguments, and
        // the fragment looks up invoice 0.
        fragment = InPaymentFragment.newInstance(invoiceId)
        // The fragment is kept in a field so that the "done" menu action can call
        // checkAmountValidity on it.
        fragment?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, it)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_in_payment, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_in_payment_done -> {
                // If no fragment is held, this does nothing, but the event still counts as
                // handled.
                fragment?.checkAmountValidity()
                true
            }
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

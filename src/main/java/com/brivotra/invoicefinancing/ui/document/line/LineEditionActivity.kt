/*
 * Hosts a LineEditionFragment under a toolbar titled for adding a line, with a close icon. On
 * first creation it reads the line, tax rate, debtor language, currency and display flags from the
 * intent and hands them to the fragment. After recreation it reuses the fragment the manager
 * restored. Network changes are forwarded to the fragment, and the close button logs a cancel
 * event before finishing.
 */
package com.brivotra.invoicefinancing.ui.document.line

import android.os.Bundle
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.model.business.Line
import com.brivotra.invoicefinancing.model.business.TaxRate
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

class LineEditionActivity : BaseActivity() {

    private var mFragment: LineEditionFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        setActionBar()
        setToolbarTitle(getString(R.string.add_a_line))
        setNavigationIcon(R.drawable.ic_navigation_close)
        initFragment()
    }

    private fun initFragment() {
        // mFragment must point at the restored instance so that network changes still reach it.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? LineEditionFragment
        if (restored != null) {
            mFragment = restored
            return
        }
        val line: Line? = intent.getParcelableExtra(LineEdition.ARG_LINE)
        val debtorLanguage: String? = intent.getStringExtra(LineEdition.ARG_DEBTOR_LANGUAGE)
        val taxRate: TaxRate? = intent.getParcelableExtra(LineEdition.ARG_TAX_RATE_CODE)
        // The cast is not nullable, so starting this activity without a Currency extra throws
        // here.
        val currency: Currency = intent.getSerializableExtra(LineEdition.ARG_CURRENCY) as Currency
        // Absent flags default to false.
        val showReference: Boolean = intent.getBooleanExtra(LineEdition.ARG_SHOW_REFERENCE, false)
        val showUnit: Boolean = intent.getBooleanExtra(LineEdition.ARG_SHOW_UNIT, false)
        mFragment = LineEditionFragment.newLineInstance(
            line, taxRate, debtorLanguage, currency, showReference, showUnit
        )

        // Runs only when no fragment was restored, so after recreation the restored one is kept.
        // The commit may be dropped if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, mFragment!!)
            .commitAllowingStateLoss()
    }

    override fun onNetworkConnectionChanged(isNetworkActive: Boolean) {
        super.onNetworkConnectionChanged(isNetworkActive)
        // Before initFragment assigns mFragment, changes are not forwarded.
        mFragment?.notifyConnectionChangeState(isNetworkActive)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close navigation icon arrives as home; the cancel event is logged with the
            // current document's server id before the activity finishes.
            android.R.id.home -> {
                FirebaseEvent.cancelCreationNewInvoiceLine(
                    FirebaseEvent.getInstance().getDocumentServerId()
                )
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

package com.brivotra.invoicefinancing.ui.invoice.detail.financing

import android.os.Bundle
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

/**
 * Opened from FinancingAcceptanceView when the account has no financing contract: it tells the
 * user that financing needs one, to be set up on the web version.
 */
class NoFinancingContractActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_financing_contract)
        setActionBar()
        setToolbarTitle(getString(R.string.financing_title))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

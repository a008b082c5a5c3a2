/*
 * Toolbar screen that reads the invoice from its intent and shows it in a new AttachmentsFragment.
 * Up finishes the screen.
 */
package com.brivotra.invoicefinancing.ui.attachment

import android.os.Bundle
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

/**
 * Lists the attachments of the invoice passed under "invoice"; AttachmentsFragment sets the result.
 */
class AttachmentsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        setActionBar()
        setToolbarTitle(getString(R.string.attachments))

        // Null when the extra is absent; it is passed to newInstance as it is.
        val invoice = intent.getParcelableExtra<Invoice>(AttachmentsFragment.ARG_INVOICE)
        // Runs on every onCreate, so after recreation a new fragment replaces the restored one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, AttachmentsFragment.newInstance(invoice))
            .commitAllowingStateLoss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

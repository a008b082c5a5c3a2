/*
 * Routes each outcome of an invoice unfreeze request to the detail fragment. All four callbacks
 * return early when the fragment has no activity, so results that arrive after it is detached are
 * dropped. Success updates the UI, hides the progress dialog and opens the edition screen; a
 * missing sale document shows the deleted invoice dialog; no connection shows a toast.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail

import android.widget.Toast
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.UnfreezeInvoiceServiceListener
import com.brivotra.invoicefinancing.model.business.Invoice

class InvoiceUnfreezeListener(private val fragment: InvoiceDetailFragment) : UnfreezeInvoiceServiceListener {

    override fun noInternetConnection() {
        if (fragment.activity == null) {
            return
        }

        fragment.hideProgressDialog()
        Toast.makeText(fragment.activity, fragment.getString(R.string.must_be_connected_for_action), Toast.LENGTH_LONG).show()
    }

    override fun onSaleDocumentNotFoundError(invoice: Invoice) {
        if (fragment.activity == null) {
            return
        }

        fragment.hideProgressDialog()
        fragment.showDialogDeletedInvoice(invoice)
    }

    override fun onInvoiceUnfreezeSuccess(invoice: Invoice) {
        if (fragment.activity == null) {
            return
        }

        fragment.updateUI()
        fragment.hideProgressDialog()
        fragment.startInvoiceEditionActivity(invoice)
    }

    override fun onInvoiceUnfreezeFailure(invoice: Invoice?) {
        if (fragment.activity == null) {
            return
        }

        // The flag is set before onRefreshRequested runs, so it is already true during that
        // refresh.
        fragment.invoiceUnfreezeRequestFail = true
        fragment.onRefreshRequested()
    }
}

/*
 * Confirming the dialog starts the unfreeze service call for the held invoice, passing the
 * fragment's invoiceUnfreezeListener to receive the outcome; dismissing does nothing.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail

import com.brivotra.invoicefinancing.api.services.unfreezeInvoice
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener

class InvoiceEditionDialogListener(
    private val invoice: Invoice,
    private val fragment: InvoiceDetailFragment
) : OnDialogMessageButtonClickListener {

    override fun onClickPositiveButton() {
        // The result does not come back here but arrives later through that listener.
        unfreezeInvoice(invoice, fragment.invoiceUnfreezeListener)
    }

    override fun onClickNegativeButton() {}
}

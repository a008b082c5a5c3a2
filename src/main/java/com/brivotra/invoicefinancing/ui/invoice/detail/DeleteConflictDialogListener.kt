/*
 * Confirming clears the deleted flag on the fragment's invoice, skipped if it is null, and reloads
 * data from the server; dismissing does nothing.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail

import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener

class DeleteConflictDialogListener(private val fragment: InvoiceDetailFragment) : OnDialogMessageButtonClickListener {

    override fun onClickPositiveButton() {
        fragment.invoice?.removeDeletedFlag()
        fragment.getDataFromServer()
    }

    override fun onClickNegativeButton() {}
}

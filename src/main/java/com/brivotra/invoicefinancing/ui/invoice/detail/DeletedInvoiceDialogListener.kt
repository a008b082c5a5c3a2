/*
 * Confirming runs AsyncDBInvoice for the held invoice with the flag set to true, and the task's
 * callback finishes the hosting activity; dismissing the dialog does nothing.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail

import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener

class DeletedInvoiceDialogListener(
    private val invoice: Invoice,
    private val fragment: InvoiceDetailFragment
) : OnDialogMessageButtonClickListener {

    override fun onClickPositiveButton() {
        AsyncDBInvoice(invoice, true) {
            fragment.requireActivity().finish()
        }.execute()
    }

    override fun onClickNegativeButton() {}
}

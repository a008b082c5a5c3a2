/*
 * Callbacks DeleteInvoices reports through: one per invoice deleted or failed, one when its queue
 * empties, plus the inherited no-connection callback.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface DeleteInvoicesListener : NoInternetConnectionListener {
    fun onDeleteInvoiceSuccess(invoice: Invoice)

    fun onDeleteInvoiceFail(invoice: Invoice, reasonFailure: String?)

    fun onDeleteInvoicesFinished()
}

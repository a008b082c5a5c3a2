/*
 * Callbacks PostInvoices reports through: sending, success and failure for each invoice, one when
 * the queue empties, plus the inherited no-connection callback.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface PostInvoicesListener : NoInternetConnectionListener {
    fun onPostInvoiceSending(invoice: Invoice)

    fun onPostInvoiceSuccess(invoice: Invoice)

    fun onPostInvoiceFail(invoice: Invoice)

    fun onPostInvoicesFinished()
}

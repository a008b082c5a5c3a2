/*
 * Callbacks through which PutInvoices reports each invoice's sending, success, missing document or
 * failure, then the end of the whole queue; the no-connection case comes from
 * NoInternetConnectionListener.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface PutInvoicesListener : NoInternetConnectionListener {
    fun onPutInvoiceSending(invoice: Invoice)

    fun onPutInvoiceSuccess(invoice: Invoice)

    fun onPutDocumentNotFound(invoice: Invoice)

    fun onPutInvoiceFail(invoice: Invoice, reason: String?)

    fun onPutInvoicesFinished()
}

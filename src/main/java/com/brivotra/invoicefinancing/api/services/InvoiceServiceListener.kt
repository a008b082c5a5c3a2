/*
 * Callbacks for fetching one invoice: a start signal, and not-found, success and failure callbacks
 * that each carry the invoice, plus no-connection from its parent.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface InvoiceServiceListener : NoInternetConnectionListener {
    fun onGetInvoiceStarted()
    fun onGetInvoiceNotFound(invoice: Invoice)
    fun onGetInvoiceSuccess(invoice: Invoice)
    fun onGetInvoiceFailure(invoice: Invoice)
}

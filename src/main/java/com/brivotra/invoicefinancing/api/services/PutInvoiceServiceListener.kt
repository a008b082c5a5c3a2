/*
 * Callbacks for sending an invoice: sending, success, failure with an optional reason that
 * defaults to null, and document not found, along with the inherited no-connection handling.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface PutInvoiceServiceListener : NoInternetConnectionListener {
    fun onPutInvoiceSending(invoice: Invoice)
    fun onPutInvoiceSuccess(invoice: Invoice)
    fun onPutInvoiceFailure(invoice: Invoice, reason: String? = null)
    fun onPutDocumentNotFound(invoice: Invoice)
}

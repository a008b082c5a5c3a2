package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Invoice

/**
 * Interface of the listener that will receive the result of the call to the service that posts an invoice.
 */
interface PostInvoiceServiceListener : NoInternetConnectionListener {
    /**
     * Called when the call to the service is successful.
     */
    fun onPostInvoiceSuccess(invoice: Invoice)

    /**
     * Called when we begin to send a request to POST the invoice.
     */
    fun onPostInvoiceSending(invoice: Invoice)

    /**
     * Called when the call to the service has failed
     */
    fun onPostInvoiceFailure(invoice: Invoice)
}

package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

/**
 * Interface of the listener that will receive the result of the call to the service
 * that posts an invoice in payment.
 */
interface PostInvoiceInPaymentServiceListener : NoInternetConnectionListener {
    /**
     * Called when the call to the service is successful.
     */
    fun onPostInPaymentSuccess()

    /**
     * Called when the call to the service has failed
     */
    fun onPostInPaymentFailure()
}

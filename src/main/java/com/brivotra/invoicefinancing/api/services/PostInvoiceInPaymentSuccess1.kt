/*
 * Reports a successful in-payment post to the listener, and skips a null listener.
 */
package com.brivotra.invoicefinancing.api.services

private fun notifyPostInPaymentSuccess(
    listener: PostInvoiceInPaymentServiceListener?
) {
    listener?.onPostInPaymentSuccess()
}

/*
 * Tells the unfreeze listener there is no internet connection, and skips a null listener.
 */
package com.brivotra.invoicefinancing.api.services

private fun notifyNoInternet(
    listener: UnfreezeInvoiceServiceListener?
) {
    listener?.noInternetConnection()
}

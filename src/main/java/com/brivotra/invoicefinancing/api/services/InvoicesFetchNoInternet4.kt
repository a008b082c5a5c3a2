/*
 * Tells the invoices listener there is no internet connection, and skips a null listener.
 */
package com.brivotra.invoicefinancing.api.services

private fun notifyNoInternet(
    listener: InvoicesServiceListener?
) {
    listener?.noInternetConnection()
}

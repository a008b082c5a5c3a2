/*
 * Reports an invoice fetch failure to the listener, and does nothing when the listener is null.
 */
package com.brivotra.invoicefinancing.api.services

private fun notifyInvoicesFailure(
    listener: InvoicesServiceListener?
) {
    listener?.onGetInvoicesFailure()
}

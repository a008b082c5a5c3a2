/*
 * Hands the server's invoice to the listener when an unfreeze fails, and does nothing for a null
 * listener.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.business.Invoice

private fun notifyInvoiceUnfreezeFailure(
    listener: UnfreezeInvoiceServiceListener?,
    serverInvoice: Invoice
) {
    listener?.onInvoiceUnfreezeFailure(serverInvoice)
}

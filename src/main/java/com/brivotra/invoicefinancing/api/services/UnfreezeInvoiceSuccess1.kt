/*
 * Hands the server's invoice to the listener after a successful unfreeze, and does nothing for a
 * null listener.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.business.Invoice

private fun notifyInvoiceUnfreezeSuccess(
    listener: UnfreezeInvoiceServiceListener?,
    serverInvoice: Invoice
) {
    listener?.onInvoiceUnfreezeSuccess(serverInvoice)
}

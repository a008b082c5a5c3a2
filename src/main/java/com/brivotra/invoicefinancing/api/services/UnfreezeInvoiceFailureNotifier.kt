/*
 * Stores the invoice whose unfreeze failed and hands it to the unfreeze listener's failure
 * callback when invoked; a null listener yields null.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.business.Invoice

internal class UnfreezeInvoiceFailureNotifier(
    private val listener: UnfreezeInvoiceServiceListener?,
    private val invoiceFailed: Invoice
) {
    operator fun invoke(): Unit? {
        return listener?.onInvoiceUnfreezeFailure(invoiceFailed)
    }
}

/*
 * Holds a failed invoice fixed at construction and reports it as a fetch failure when invoked; a
 * null listener makes it a no-op returning null.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.business.Invoice

internal class FetchInvoiceFinancingFailureNotifier(
    private val listener: InvoiceServiceListener?, private val invoiceFailed: Invoice
) {
    operator fun invoke(): Unit? {
        return listener?.onGetInvoiceFailure(invoiceFailed)
    }
}

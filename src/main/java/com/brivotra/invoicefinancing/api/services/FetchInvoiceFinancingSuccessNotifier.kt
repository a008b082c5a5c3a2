/*
 * Captures an invoice at construction and passes it to the listener's success callback on
 * invocation; yields null if no listener is attached.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.business.Invoice

internal class FetchInvoiceFinancingSuccessNotifier(
    private val listener: InvoiceServiceListener?,
    private val invoice: Invoice
) {

    operator fun invoke(): Unit? {
        return listener?.onGetInvoiceSuccess(invoice)
    }
}

/*
 * Carries an invoice fixed at construction to the unfreeze listener's success callback when
 * invoked, returning null if no listener was given.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.business.Invoice

internal class UnfreezeInvoiceSuccessNotifier(
    private val listener: UnfreezeInvoiceServiceListener?,
    private val invoice: Invoice
) {

    operator fun invoke(): Unit? {
        return listener?.onInvoiceUnfreezeSuccess(invoice)
    }
}

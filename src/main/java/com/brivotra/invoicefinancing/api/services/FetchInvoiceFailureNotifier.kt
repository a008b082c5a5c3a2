/*
 * Defers an invoice-fetch failure callback until invoked, passing whichever invoice the shared box
 * holds at that moment rather than at construction.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.business.Invoice
import kotlin.jvm.internal.Ref

internal class FetchInvoiceFailureNotifier(
    private val listener: InvoiceServiceListener?, private val serverInvoice: Ref.ObjectRef<Invoice>
) {
    operator fun invoke(): Unit? {
        // Returns null when no listener is set, so callers can't tell a skipped call from a
        // delivered one by the result alone.
        return listener?.onGetInvoiceFailure(serverInvoice.element)
    }
}

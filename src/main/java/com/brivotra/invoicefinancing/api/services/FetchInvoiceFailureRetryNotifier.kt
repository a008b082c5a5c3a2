/*
 * Reports a fetch failure to the listener when invoked, reading the invoice from the mutable box
 * at call time so later updates are seen.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.business.Invoice
import kotlin.jvm.internal.Ref

internal class FetchInvoiceFailureRetryNotifier(
    private val listener: InvoiceServiceListener?, private val serverInvoice: Ref.ObjectRef<Invoice>
) {
    operator fun invoke(): Unit? {
        return listener?.onGetInvoiceFailure(serverInvoice.element)
    }
}

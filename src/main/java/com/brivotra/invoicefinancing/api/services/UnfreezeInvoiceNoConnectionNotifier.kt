/*
 * Reports missing connectivity to the unfreeze listener on invocation; skipped, returning null,
 * when no listener exists.
 */
package com.brivotra.invoicefinancing.api.services

internal class UnfreezeInvoiceNoConnectionNotifier(private val listener: UnfreezeInvoiceServiceListener?) {

    operator fun invoke(): Unit? {
        return listener?.noInternetConnection()
    }
}

/*
 * Tells the listener an invoice fetch has begun; without a listener nothing happens and null is
 * returned.
 */
package com.brivotra.invoicefinancing.api.services

internal class FetchInvoiceStartedNotifier(private val listener: InvoiceServiceListener?) {

    operator fun invoke(): Unit? {
        return listener?.onGetInvoiceStarted()
    }
}

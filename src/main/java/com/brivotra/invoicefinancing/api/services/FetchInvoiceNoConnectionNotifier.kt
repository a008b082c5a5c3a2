/*
 * Signals missing connectivity to the fetch listener when invoked, or does nothing without one.
 */
package com.brivotra.invoicefinancing.api.services

internal class FetchInvoiceNoConnectionNotifier(private val listener: InvoiceServiceListener?) {

    operator fun invoke(): Unit? {
        return listener?.noInternetConnection()
    }
}

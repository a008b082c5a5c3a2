/*
 * Tells the listener there is no connection when invoked; returns null without one.
 */
package com.brivotra.invoicefinancing.api.services

internal class FetchInvoiceFinancingNoConnectionNotifier(private val listener: InvoiceServiceListener?) {

    operator fun invoke(): Unit? {
        return listener?.noInternetConnection()
    }
}

/*
 * Suspend callbacks for reading an invoice's financing. Failure receives an invoice rather than a
 * message, and no-connection comes from the suspend parent listener.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.SuspendNoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface InvoiceGetFinancingListener : SuspendNoInternetConnectionListener {
    suspend fun onGetInvoiceFinancingFailure(invoiceFailed: Invoice)
    suspend fun onGetInvoiceFinancingSuccess(invoice: Invoice)
}

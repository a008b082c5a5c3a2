/*
 * Reports the result of deleting one invoice. The failure callback carries that invoice and a
 * reason that may be null.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface DeleteInvoiceServiceListener : NoInternetConnectionListener {
    fun onDeleteInvoiceSuccess(invoice: Invoice)
    fun onDeleteInvoiceFailure(invoice: Invoice, reasonFailure: String?)
}

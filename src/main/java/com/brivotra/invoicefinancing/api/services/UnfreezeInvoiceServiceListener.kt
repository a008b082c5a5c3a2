/*
 * Reports the outcome of an invoice unfreeze. A failure may carry no invoice, and a missing sale
 * document arrives through the inherited listener.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface UnfreezeInvoiceServiceListener : SaleDocumentNotFoundListener {
    fun onInvoiceUnfreezeSuccess(invoice: Invoice)

    fun onInvoiceUnfreezeFailure(invoice: Invoice?)
}

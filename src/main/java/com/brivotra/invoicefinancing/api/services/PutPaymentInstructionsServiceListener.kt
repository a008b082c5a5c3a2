/*
 * Success and failure callbacks for putting an invoice's payment instructions, with the not-found
 * case inherited from SaleDocumentNotFoundListener.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface PutPaymentInstructionsServiceListener : SaleDocumentNotFoundListener {
    fun onPutInvoicePaymentInstructionsSuccess(invoice: Invoice)
    fun onPutInvoicePaymentInstructionsFailure(invoice: Invoice)
}

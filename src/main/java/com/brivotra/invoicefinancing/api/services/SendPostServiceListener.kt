/*
 * Callbacks for a post send on top of SaleDocumentNotFoundListener; failure passes an Invoice
 * back.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface SendPostServiceListener : SaleDocumentNotFoundListener {

    fun onPostSent()

    fun onPostSentFailed(financingQuotation: Invoice)
}

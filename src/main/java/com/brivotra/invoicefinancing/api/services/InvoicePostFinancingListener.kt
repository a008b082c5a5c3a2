/*
 * Suspend callbacks for requesting financing. Success also gets back the caller's debtor-limit
 * flag, and failure gets an optional message that defaults to null.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface InvoicePostFinancingListener : SaleDocumentNotFoundListener {
    suspend fun onPostInvoiceFinancingSuccess(
        isDebtorLimitIncreaseRequested: Boolean,
        invoice: Invoice
    )

    suspend fun onPostInvoiceFinancingFailure(message: String? = null)
}

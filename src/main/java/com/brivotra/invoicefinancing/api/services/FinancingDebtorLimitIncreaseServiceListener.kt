/*
 * Callbacks for a debtor limit increase request: success gets the updated invoice, and failure
 * gets an optional message that defaults to null.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener
import com.brivotra.invoicefinancing.model.business.Invoice

interface FinancingDebtorLimitIncreaseServiceListener : SaleDocumentNotFoundListener {
    fun onFinancingDebtorLimitIncreaseSuccess(invoice: Invoice)
    fun onFinancingDebtorLimitIncreaseFailure(message: String? = null)
}

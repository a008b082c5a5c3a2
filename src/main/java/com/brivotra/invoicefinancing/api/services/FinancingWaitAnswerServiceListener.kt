/*
 * Callbacks for the wait-answer request; failure carries an optional message that defaults to
 * null.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener

interface FinancingWaitAnswerServiceListener : SaleDocumentNotFoundListener {
    fun onFinancingWaitAnswerSuccess()
    fun onFinancingWaitAnswerFailure(message: String? = null)
}

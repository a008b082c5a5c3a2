/*
 * Reports the result of a quotation action; every failure path carries an integer type identifying
 * the action.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.business.Invoice

interface QuotationActionServiceListener {
    fun onQuotationActionSuccess(updatedQuotation: Invoice)
    fun onQuotationActionFail(errorCodeName: String? = null, type: Int)
    fun onGeneralErrorCatch(type: Int)
    fun noInternetConnection(type: Int)
}

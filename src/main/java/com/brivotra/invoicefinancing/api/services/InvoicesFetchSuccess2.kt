/*
 * Reports a successful invoice fetch to an optional listener as the number of items in the
 * response body.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.InvoicesResponse

private fun notifyInvoicesFetched(
    listener: InvoicesServiceListener?,
    response: NetworkResponse<InvoicesResponse, ErrorResponse>
) {
    // Callers must pass a Success, because any other response fails the cast. A null list is
    // reported as 0.
    listener?.onGetInvoices(
        (response as NetworkResponse.Success).body.response?.size ?: 0
    )
}

/*
 * Retrofit endpoints that accept or reject a quotation by id with a PUT; each returns a
 * NetworkResponse holding either an InvoicesResponse or an ErrorResponse.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.InvoicesResponse
import retrofit2.http.PUT
import retrofit2.http.Path

interface QuotationsService {
    /**
     * The id fills the {id} path segment.
     */
    @PUT("quotations/{id}/accept")
    suspend fun postAcceptQuotation(@Path("id") invoiceId: String) : NetworkResponse<InvoicesResponse, ErrorResponse>

    @PUT("quotations/{id}/reject")
    suspend fun postRejectQuotation(@Path("id") invoiceId: String) : NetworkResponse<InvoicesResponse, ErrorResponse>
}

package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.InvoiceFinancingResponse
import kotlinx.serialization.json.JsonElement
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints: {id} takes the invoice id, and error bodies are decoded as ErrorResponse.
 */
interface FinancingService {
    @GET("invoice/{id}/financing")
    suspend fun getInvoiceFinancing(
        @Path("id") invoiceId: String
    ): NetworkResponse<InvoiceFinancingResponse, ErrorResponse>

    /**
     * Same path as the GET; only the HTTP method differs.
     */
    @POST("invoice/{id}/financing")
    suspend fun postInvoiceFinancing(
        @Path("id") invoiceId: String
    ): NetworkResponse<InvoiceFinancingResponse, ErrorResponse>

    @POST("invoice/{id}/financing/limit-increase/debtor")
    suspend fun postInvoiceFinancingDebtorLimitIncrease(
        @Path("id") invoiceId: String
    ): NetworkResponse<InvoiceFinancingResponse, ErrorResponse>

    /**
     * Body stays untyped JSON instead of a DTO.
     */
    @POST("invoice/{id}/financing/wait-answer")
    suspend fun postInvoiceFinancingWaitAnswer(
        @Path("id") invoiceId: String
    ): NetworkResponse<JsonElement, ErrorResponse>
}

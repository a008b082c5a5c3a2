/*
 * Declares suspend Retrofit calls whose NetworkResponse pairs a success body type with an error
 * body type, which fixes how each kind of reply is parsed. Quotations reuse the invoice DTOs, so a
 * change to InvoiceBody, InvoiceIdResponse or InvoicesResponse affects both groups. The methods
 * share no state and need no call order.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.IntErrorResponse
import com.brivotra.invoicefinancing.api.dto.InvoiceBody
import com.brivotra.invoicefinancing.api.dto.InvoiceIdResponse
import com.brivotra.invoicefinancing.api.dto.InvoiceInPaymentBody
import com.brivotra.invoicefinancing.api.dto.InvoicesResponse
import com.brivotra.invoicefinancing.api.dto.SingleInvoiceResponse

import kotlinx.serialization.json.JsonElement

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service for the invoice and quotation endpoints
 *
 */
internal interface InvoicesService {

    // region Invoice

    @POST("invoice")
    suspend fun postInvoice(
        @Body body: InvoiceBody
    ): NetworkResponse<InvoiceIdResponse, ErrorResponse>

    /**
     * Every entry of both maps is added as its own query parameter, so the caller picks the filter
     * names, and a key present in both maps is sent twice.
     */
    @GET("invoices")
    suspend fun getInvoices(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query(value = "filter[Date][from]") filterDateFrom: String,
        @Query(value = "filter[Date][to]") filterDateTo: String,
        @QueryMap filterStatus: Map<String, String>,
        @QueryMap filterReminders: Map<String, String>
    ): NetworkResponse<InvoicesResponse, ErrorResponse>

    /**
     * Retrofit URL-encodes the id before putting it into the path.
     */
    @GET("invoice/{id}")
    suspend fun getInvoice(
        @Path("id") invoiceId: String
    ): NetworkResponse<SingleInvoiceResponse, ErrorResponse>

    /**
     * The success body stays a raw JsonElement, so it is not bound to any DTO.
     */
    @DELETE("invoice/{id}")
    suspend fun deleteInvoice(
        @Path("id") invoiceId: String
    ): NetworkResponse<JsonElement, ErrorResponse>

    /**
     * Unlike most calls here, error bodies are parsed as IntErrorResponse.
     */
    @PUT("invoice/{id}")
    suspend fun putInvoice(
        @Path("id") invoiceId: String,
        @Body body: InvoiceBody
    ): NetworkResponse<JsonElement, IntErrorResponse>

    /**
     * Sends no body, and the result is decoded as the same SingleInvoiceResponse type that
     * getInvoice returns.
     */
    @PUT("invoice/{id}/unfreeze")
    suspend fun putInvoiceUnfreeze(
        @Path("id") invoiceId: String
    ): NetworkResponse<SingleInvoiceResponse, ErrorResponse>

    /**
     * Both type arguments are JsonElement, so success and error bodies of any JSON shape are
     * accepted and the caller must interpret them.
     */
    @POST("invoice/{id}/in-payment")
    suspend fun postInvoiceInPayment(
        @Path("id") invoiceId: String,
        @Body body: InvoiceInPaymentBody
    ): NetworkResponse<JsonElement, JsonElement>

    // endregion

    // region Quotation

    @POST("quotations")
    suspend fun postQuotation(
        @Body body: InvoiceBody
    ): NetworkResponse<InvoiceIdResponse, ErrorResponse>

    /**
     * Takes the same parameters and returns the same response type as getInvoices.
     */
    @GET("quotations")
    suspend fun getQuotations(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query(value = "filter[Date][from]") filterDateFrom: String,
        @Query(value = "filter[Date][to]") filterDateTo: String,
        @QueryMap filterStatus: Map<String, String>,
        @QueryMap filterReminders: Map<String, String>
    ): NetworkResponse<InvoicesResponse, ErrorResponse>

    /**
     * Shares IntErrorResponse with putInvoice but returns InvoiceIdResponse rather than untyped
     * JSON.
     */
    @PUT("quotations/{id}")
    suspend fun putQuotation(
        @Path("id") quotationId: String,
        @Body body: InvoiceBody
    ): NetworkResponse<InvoiceIdResponse, IntErrorResponse>

    @DELETE("quotations/{id}")
    suspend fun deleteQuotation(
        @Path("id") quotationId: String
    ): NetworkResponse<JsonElement, ErrorResponse>

    // endregion
}

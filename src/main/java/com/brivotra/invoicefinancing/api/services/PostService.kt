/*
 * Declares Retrofit suspend calls for sending sale documents by post. One saves a posting setting
 * for an invoice and returns a PostSettingResponse. The other two send an invoice or a quotation
 * with a PostBody and get back an untyped JsonArray.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.PostBody
import com.brivotra.invoicefinancing.api.dto.PostSettingBody
import com.brivotra.invoicefinancing.api.dto.PostSettingResponse
import kotlinx.serialization.json.JsonArray
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PostService {
    @POST("invoice/{invoiceId}/koalapost/setting")
    suspend fun invoicePostSetting(
        @Path("invoiceId") invoiceId: String,
        @Body body: PostSettingBody,
    ): NetworkResponse<PostSettingResponse, ErrorResponse>

    @POST("invoice/{invoiceId}/koalapost")
    suspend fun sendInvoiceByPost(
        @Path("invoiceId") invoiceId: String,
        @Body body: PostBody,
    ): NetworkResponse<JsonArray, ErrorResponse>

    /**
     * The path placeholder is named invoiceId but fills the quotations URL, so the id passed here
     * must be a quotation's id.
     */
    @POST("quotations/{invoiceId}/koalapost")
    suspend fun sendQuotationByPost(
        @Path("invoiceId") invoiceId: String,
        @Body body: PostBody,
    ): NetworkResponse<JsonArray, ErrorResponse>
}

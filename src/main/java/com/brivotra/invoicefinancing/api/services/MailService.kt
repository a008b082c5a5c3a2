package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.IntErrorResponse
import com.brivotra.invoicefinancing.api.dto.MailInvoiceBody
import com.brivotra.invoicefinancing.api.dto.MailInvoiceResponse
import com.brivotra.invoicefinancing.api.dto.MailQuotationBody
import com.brivotra.invoicefinancing.api.dto.MailQuotationResponse
import com.brivotra.invoicefinancing.api.dto.SendEmailError

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Quotation calls share the "mail" path and pick the document through the DocumentType and Id
 * query parameters. Invoice calls put the id in the path.
 */
interface MailService {

    @POST("mail")
    suspend fun sendQuotationMail(
        @Query("DocumentType") documentType: String,
        @Query("Id") documentId: String,
        @Body mailData: MailQuotationBody
    ): NetworkResponse<JsonObject, JsonObject>

    @GET("mail")
    suspend fun getQuotationMail(
        @Query("DocumentType") documentType: String,
        @Query("Id") documentId: String
    ): NetworkResponse<MailQuotationResponse, SendEmailError>

    /**
     * Success body is a JSON array here, unlike the object returned for quotations.
     */
    @POST("invoice/{id}/mail")
    suspend fun sendInvoiceMail(
        @Path("id") id: String,
        @Body mailData: MailInvoiceBody
    ): NetworkResponse<JsonArray, JsonObject>

    @GET("invoice/{id}/mail")
    suspend fun getInvoiceMail(
        @Path("id") id: String,
    ): NetworkResponse<MailInvoiceResponse, IntErrorResponse>
}

/*
 * Declares the Retrofit suspend call that asks the server to send an invoice both by post and by
 * email, with the invoice id placed in the URL path.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.NumberErrorResponse
import com.brivotra.invoicefinancing.api.dto.PostMailBody
import kotlinx.serialization.json.JsonArray
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PostMailService {
    /**
     * Failures decode as NumberErrorResponse rather than the ErrorResponse used by PostService,
     * and a success body stays an untyped JsonArray.
     */
    @POST("invoice/{invoiceId}/post-and-email")
    suspend fun sendInvoiceByPostAndMail(
        @Path("invoiceId") invoiceId: String,
        @Body body: PostMailBody,
    ): NetworkResponse<JsonArray, NumberErrorResponse>
}

package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.AccountIbanBody
import com.brivotra.invoicefinancing.api.dto.PaymentInstructionsBody

import kotlinx.serialization.json.JsonElement

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Success and error bodies stay untyped JsonElement, so callers must parse them.
 */
interface PaymentInstructionsService {

    @POST("account/iban")
    suspend fun postAccountIban(
        @Body body: AccountIbanBody
    ): NetworkResponse<JsonElement, JsonElement>

    /**
     * Sent as PUT on the invoice's payment-instruction path.
     */
    @PUT("invoice/{id}/payment-instruction")
    suspend fun postPaymentInstructions(
        @Path("id") invoiceId: String,
        @Body body: PaymentInstructionsBody
    ): NetworkResponse<JsonElement, JsonElement>
}

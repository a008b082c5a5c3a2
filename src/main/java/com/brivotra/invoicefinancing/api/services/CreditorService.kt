/*
 * Retrofit interface for the creditors GET; the suspend call returns a NetworkResponse carrying
 * either CreditorsResponse or ErrorResponse.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.CreditorsResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import retrofit2.http.GET

interface CreditorService {

    // get creditors endpoint
    @GET("creditors")
    suspend fun getCreditors(): NetworkResponse<CreditorsResponse, ErrorResponse>
}

/*
 * Declares Retrofit endpoints to create a debtor, fetch one by id and list all debtors. Each
 * suspend call yields a NetworkResponse that carries either the decoded body or a typed error.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.DebtorBody
import com.brivotra.invoicefinancing.api.dto.DebtorResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.IntErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface DebtorService {
    @POST("debtor")
    suspend fun postDebtor(@Body body: DebtorBody): NetworkResponse<DebtorResponse, ErrorResponse>

    /**
     * The debtorId is substituted into the path. Unlike the other two calls, errors here decode as
     * IntErrorResponse.
     */
    @GET("debtor/{debtorId}")
    suspend fun getDebtor(@Path("debtorId") debtorId: String): NetworkResponse<DebtorResponse, IntErrorResponse>

    /**
     * Returns every debtor as one list, with no paging parameters.
     */
    @GET("debtor")
    suspend fun getDebtors(): NetworkResponse<List<DebtorResponse>, ErrorResponse>
}

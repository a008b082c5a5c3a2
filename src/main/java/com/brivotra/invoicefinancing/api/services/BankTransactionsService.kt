/*
 * Retrofit endpoint that suspends while fetching one bank account's transactions, returning the
 * list or an ErrorResponse inside NetworkResponse.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.BankTransactionResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BankTransactionsService {

    /**
     * All parameters are non-null, so Retrofit always sends every query value, even empty strings;
     * dates go as preformatted strings.
     */
    @GET("bank-transaction/{bankAccountId}")
    suspend fun getBankTransactions(
        @Path("bankAccountId") bankAccountId: String,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("start-date") filterDateFrom: String,
        @Query("end-date") filterDateTo: String,
        @Query("status") status: String
    ): NetworkResponse<List<BankTransactionResponse>, ErrorResponse>
}

/*
 * Declares one Retrofit GET that pages through purchases using limit and offset, a search text, a
 * date range and status filters.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.PurchasesResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PurchasesService {
    /**
     * Each filterStatus entry becomes its own query parameter, so any number of status filters can
     * be sent alongside the fixed filter[Date][from] and filter[Date][to] keys.
     */
    @GET("purchases")
    suspend fun getPurchases(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("filter[Date][from]") filterDateFrom: String,
        @Query("filter[Date][to]") filterDateTo: String,
        @QueryMap filterStatus: Map<String, String>,
    ): NetworkResponse<PurchasesResponse, ErrorResponse>
}

package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.TaxResponse
import retrofit2.http.GET

interface TaxRateService {
    /**
     * This takes no parameters, and the whole tax-rate list arrives in one response.
     */
    @GET("tax-rate")
    suspend fun getTaxRate(): NetworkResponse<List<TaxResponse>, ErrorResponse>
}

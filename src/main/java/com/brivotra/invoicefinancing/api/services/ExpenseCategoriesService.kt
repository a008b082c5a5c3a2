package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.ExpenseCategoriesResponse
import retrofit2.http.GET

/**
 * Retrofit endpoint; the path resolves against the creating instance's base URL, errors decode as
 * ErrorResponse.
 */
internal interface ExpenseCategoriesService {

    @GET("expense-categories")
    suspend fun getExpenseCategories(): NetworkResponse<ExpenseCategoriesResponse, ErrorResponse>
}

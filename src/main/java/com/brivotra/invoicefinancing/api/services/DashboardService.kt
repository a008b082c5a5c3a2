package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.DashboardResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import retrofit2.http.GET

/**
 * Retrofit endpoint whose result is a NetworkResponse carrying an ErrorResponse body on error.
 */
interface DashboardService {
    @GET("dashboard")
    suspend fun getDashboard(): NetworkResponse<DashboardResponse, ErrorResponse>
}

/*
 * Requests the dashboard with a Retrofit GET and reports the outcome to an optional listener on
 * the main thread. The request runs on the IO dispatcher; an "OK" status records the sync time and
 * stores the payload as JSON in user data before success is signalled. An "ERROR" status, server
 * errors and unknown errors are logged and reported as failure; network errors become a
 * no-connection callback.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.DashboardResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import retrofit2.http.GET
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.url
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.util.logs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

interface DashboardService {
    @GET("dashboard")
    suspend fun getDashboard(): NetworkResponse<DashboardResponse, ErrorResponse>
}

/**
 * Shared parent for every dashboard request; its Job is never completed here, so per-request child
 * Jobs can be attached on each call.
 */
private val dashboardScope = CoroutineScope(Job() + Dispatchers.IO)

private fun dashboardService(): DashboardService = OldNetworkModule.v1Repository().create(DashboardService::class.java)

/**
 * Returns a scope for this request only, a child of the shared scope, so cancelling it cancels
 * this dashboard request alone.
 */
fun getDashboard(listener: DashboardServiceListener?): CoroutineScope {
    // The shared Job is its parent, so cancelling the shared scope also cancels this request.
    val requestJob = Job(dashboardScope.coroutineContext[Job])
    val requestScope = CoroutineScope(dashboardScope.coroutineContext + requestJob)
    requestScope.launch {
        when (val response = dashboardService().getDashboard()) {
            is NetworkResponse.Success -> when (response.body.status) {
                "OK" -> {
                    SyncData.updateLastSyncDateDashboard()
                    val data = response.body.response
                    // Serialized with kotlinx Json so the payload is kept as a single string in
                    // user data.
                    UserData.setDashboardData(Json.encodeToString(data))
                    withContext(Dispatchers.Main) {
                        listener?.onGetDashboardSuccess()
                    }
                }
                "ERROR" -> {
                    // Logs the URL with the first error's message, or null when errors is absent;
                    // a status other than "OK" or "ERROR" calls no listener method.
                    Logger.e(response.response.url, response.body.errors?.get(0)?.message)
                    withContext(Dispatchers.Main) { listener?.onGetDashboardFailed() }
                }
            }
            is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) { listener?.noInternetConnection() }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) { listener?.onGetDashboardFailed() }
            }
            is NetworkResponse.ServerError  -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) { listener?.onGetDashboardFailed() }
            }
        }
    }
    // Completes once the launched request finishes; cancelling it still cancels the request.
    requestJob.complete()
    return requestScope
}

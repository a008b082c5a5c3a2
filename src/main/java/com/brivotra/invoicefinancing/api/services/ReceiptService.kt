/*
 * Loads one page of receipts from the v1 API, stores it locally, then reports the outcome to a
 * listener. fetchReceipts launches a coroutine on a file-private IO scope and returns that scope
 * at once. The request, the sync-date update and the database writes all run there, and every
 * listener call is switched to the main dispatcher. The first page of a non-search fetch flags the
 * stored receipts before the page is saved.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.toYearMonthDays
import com.brivotra.invoicefinancing.api.common.url
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.ReceiptsResponse
import com.brivotra.invoicefinancing.api.dto.updateReceipts
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.util.logs.Logger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Query

interface ReceiptService {
    /**
     * A null search or date bound is left out of the query.
     */
    @GET("receipts")
    suspend fun getReceipts(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("filter[Date][from]") filterDateFrom: String?,
        @Query("filter[Date][to]") filterDateTo: String?,
    ): NetworkResponse<ReceiptsResponse, ErrorResponse>
}

/**
 * Shared by every fetchReceipts call and returned to callers.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

private fun receiptService() = OldNetworkModule.v1Repository().create(ReceiptService::class.java)

/**
 * A null listener still fetches and stores; only the callbacks are skipped.
 */
fun fetchReceipts(filter: Filter?, isModeSearchOn: Boolean,
                  restrictSearchToString: String? = null, limit: Int,
                  offset: Int, listener: ReceiptServiceListener?): CoroutineScope {
    scope.launch {
        val service = receiptService()
        when (val result = service.getReceipts(limit, offset, restrictSearchToString,
                filter?.startDate?.toYearMonthDays, filter?.endDate?.toYearMonthDays)) {
            is NetworkResponse.Success -> {
                // Only the OK and ERROR statuses are handled; any other status gives no callback.
                when (result.body.status) {
                    "OK" -> {
                        SyncData.updateLastSyncDateReceipt()

                        // A full first page replaces the local list: flag stored receipts before updating
                        if (!isModeSearchOn && offset == 0) {
                            // Runs only for offset 0 outside search mode, so a later page or any
                            // search keeps stored receipts unflagged.
                            AppDatabase.getInstance().receiptDao().flagReceiptsAsDeleted(Calendar.getInstance())
                        }

                        // A null response skips storage, yet the listener still reports 0
                        // receipts.
                        result.body.response?.updateReceipts(AppDatabase.getInstance())

                        withContext(Dispatchers.Main) {
                            // The count is this page's size, not the stored total.
                            listener?.onGetReceipts(result.body.response?.size ?: 0)
                        }
                    }
                    "ERROR" -> {
                        Logger.e(result.response.url, result.body.errors?.get(0)?.message)
                        withContext(Dispatchers.Main) { listener?.onGetReceiptsFailure() }
                    }
                }
            }
            is NetworkResponse.NetworkError -> {
                // Network errors are not logged.
                withContext(Dispatchers.Main) { listener?.noInternetConnection() }
            }
            is NetworkResponse.UnknownError -> {
                // Unknown and server errors are logged, and both map to the same failure callback.
                Logger.e(result.error)
                withContext(Dispatchers.Main) { listener?.onGetReceiptsFailure() }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(result.error)
                withContext(Dispatchers.Main) { listener?.onGetReceiptsFailure() }
            }
        }
    }
    return scope
}

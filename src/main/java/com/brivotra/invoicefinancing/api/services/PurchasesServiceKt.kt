/*
 * Fetches one page of purchases from the v1 repository on a background coroutine, stores it in the
 * Room database and reports the result to a PurchasesServiceListener on the main thread.
 * fetchPurchases builds the query from the optional Filter, using filterStatusParameters for
 * statuses, and then branches on the NetworkResponse type.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.url
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.common.toYearMonthDays
import com.brivotra.invoicefinancing.api.dto.updatePurchases
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.model.StatusType
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.util.logs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Every fetch launches in this one IO scope, and fetchPurchases returns that same scope to its
 * callers.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)
private fun purchasesService(): PurchasesService {
    return OldNetworkModule.v1Repository().create(PurchasesService::class.java)
}
/**
 * A null filter sends empty date strings and an empty status map, and a null search string is sent
 * as empty. Callbacks are made only when listener is non-null.
 */
fun fetchPurchases(filter: Filter?, isModeSearchOn: Boolean, searchString: String? = null, limit: Int, offset: Int, listener: PurchasesServiceListener?): CoroutineScope {
    scope.launch {
        val response = purchasesService().getPurchases(
            limit = limit,
            offset = offset,
            search = searchString.orEmpty(),
            filterDateFrom = filter?.startDate?.toYearMonthDays.orEmpty(),
            filterDateTo = filter?.endDate?.toYearMonthDays.orEmpty(),
            filterStatus = filter?.filterStatusParameters().orEmpty()
        )
        when (response) {
            is NetworkResponse.Success -> {
                val purchasesResponse = response.body
                if (purchasesResponse.status == "OK") {
                    SyncData.updateLastSyncDatePurchase()
                    // Existing rows are flagged only on the first page of a non-search load, so
                    // later pages and search results leave them alone. The flagging runs before
                    // updatePurchases stores the new page.
                    if (!isModeSearchOn && offset == 0) {
                        AppDatabase.getInstance().purchaseDao().flagPurchasesAsDeleted(Calendar.getInstance())
                    }
                    purchasesResponse.response?.let { response ->
                        response.updatePurchases(AppDatabase.getInstance())
                    }
                    withContext(Dispatchers.Main) {
                        // A null response list is reported as zero objects.
                        listener?.onGetPurchases(purchasesResponse.response?.size ?: 0)
                    }
                } else if (purchasesResponse.status == "ERROR") {
                    // The error is logged under the request URL with the first error message. Any
                    // status other than "OK" or "ERROR" reaches no callback.
                    Logger.e(response.response.url, purchasesResponse.errors?.get(0)?.message)
                    withContext(Dispatchers.Main) {
                        listener?.onGetPurchasesFailure()
                    }
                }
            }
            is NetworkResponse.NetworkError ->  withContext(Dispatchers.Main) {
                // A network error is reported as a missing connection, not as a failure.
                listener?.noInternetConnection()
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetPurchasesFailure()
                }
            }
            is NetworkResponse.ServerError -> {
                // Server errors are handled the same way as unknown errors: they are logged and
                // then reported as a failure.
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetPurchasesFailure()
                }
            }
        }
    }
    return scope
}

// Builds indexed status query parameters from the checked TO_PAY (20) and PAID (30) statuses
private fun Filter.filterStatusParameters(): Map<String, String> = statusList
    .filter {
        // Checked statuses of other types are dropped, and the index counts only the statuses that
        // are kept. For example, a filter with only PAID checked yields "filter[Status][in][0]" to
        // "30".
        it.isChecked && (it.statusType == StatusType.TO_PAY || it.statusType == StatusType.PAID)
    }
    .mapIndexed { index, status ->
        "filter[Status][in][$index]" to if (status.statusType == StatusType.TO_PAY) "20" else "30"
    }
    .toMap()

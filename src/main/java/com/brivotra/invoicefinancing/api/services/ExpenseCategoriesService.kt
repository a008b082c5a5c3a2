/*
 * Fetches expense categories from the server on a shared IO coroutine scope and writes them into
 * the local database. On success it records the sync time, asks the DAO to flag stored categories
 * as deleted, and then lets the response body update the entities. Every outcome goes to the
 * optional listener on the main thread. Network failures reach noInternetConnection; other
 * failures are logged and reach the failure callback.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.ExpenseCategoriesResponse
import retrofit2.http.GET
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.util.logs.Logger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal interface ExpenseCategoriesService {

    @GET("expense-categories")
    suspend fun getExpenseCategories(): NetworkResponse<ExpenseCategoriesResponse, ErrorResponse>
}

/**
 * This scope is shared by every fetch. Requests run on IO and switch to Main only to call the
 * listener.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

/**
 * Creates a new service proxy from the v1 instance on every fetch.
 */
private fun expenseCategoriesService(): ExpenseCategoriesService {
    return OldNetworkModule.v1Repository().create(ExpenseCategoriesService::class.java)
}

/**
 * Returns at once; the request runs asynchronously, so the listener fires later or not at all if
 * it is null.
 */
fun fetchExpenseCategories(listener: ExpenseCategoriesServiceListener?): CoroutineScope {
    scope.launch {

        when (val response = expenseCategoriesService().getExpenseCategories()) {
            is NetworkResponse.Success -> {

                SyncData.updateLastSyncDateExpenseCategory()

                val database = AppDatabase.getInstance()
                // Flagging runs before the new body is written, so the update step works on rows
                // already flagged.
                database.expenseCategoryDao().flagExpenseCategoriesAsDeleted(Calendar.getInstance())

                val expenseCategories = response.body

                expenseCategories.updateEntity(database)

                withContext(Dispatchers.Main) { listener?.onGetExpenseCategoriesSuccess() }
            }
            is NetworkResponse.NetworkError -> {
                // A NetworkError is the only outcome routed to noInternetConnection, and it is not
                // logged.
                withContext(Dispatchers.Main) { listener?.noInternetConnection() }
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) { listener?.onGetExpenseCategoriesFailure() }
            }
            is NetworkResponse.ServerError -> {
                // Server errors are handled like unknown ones. They are logged and then reported
                // as a plain failure without error details.
                Logger.e(response.error)
                withContext(Dispatchers.Main) { listener?.onGetExpenseCategoriesFailure() }
            }
        }
    }

    // Every call gets the same scope, so cancelling it stops pending fetches and any later
    // launches on it.
    return scope
}

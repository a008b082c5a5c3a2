package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.url
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.util.logs.Logger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Parent of every fetch in this file; each caller gets its own child scope, so cancelling it
 * cancels only that fetch.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

private fun creditorService() =
    OldNetworkModule.v1Repository().create(CreditorService::class.java)

/**
 * Starts the fetch on the IO dispatcher and returns at once; the outcome arrives only through the
 * listener.
 */
fun fetchCreditors(listener: CreditorServiceListener?): CoroutineScope {
    val callJob = Job(scope.coroutineContext[Job])
    val callScope = CoroutineScope(scope.coroutineContext + callJob)
    callScope.launch {
        // Fetch creditors
        when (val response = creditorService().getCreditors()) {
            is NetworkResponse.Success -> {
                val status = response.body.status
                if (status == "OK") {
                    // Update last sync date
                    SyncData.updateLastSyncDateCreditor()

                    val database = AppDatabase.getInstance()

                    // Flag all creditors as deleted
                    database.creditorDao().flagCreditorsAsDeleted(Calendar.getInstance())

                    // Update all creditors
                    response.body.updateCreditors(database)

                    withContext(Dispatchers.Main) {
                        listener?.onGetCreditorsSuccess()
                    }
                } else {
                    // A status other than "OK" or "ERROR" calls no listener method.
                    if (status == "ERROR") {
                        val url = response.response.url
                        // Only the first error's message is logged.
                        val error = response.body.errors?.get(0)?.message
                        Logger.e(url, error)
                        withContext(Dispatchers.Main) {
                            listener?.onGetCreditorsFailure()
                        }
                    }
                }
            }
            is NetworkResponse.NetworkError -> {
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetCreditorsFailure()
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetCreditorsFailure()
                }
            }
        }
    }
    // Completes once the launched fetch finishes; cancelling it still cancels the fetch.
    callJob.complete()
    // Returns a scope for this fetch only, not the launched job.
    return callScope
}

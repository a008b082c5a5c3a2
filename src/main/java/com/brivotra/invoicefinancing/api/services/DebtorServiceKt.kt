/*
 * Top-level functions here run debtor requests on one shared IO coroutine scope, write the results
 * into the local Room database and report back to optional listeners. Each function launches on
 * activeScope and returns the scope field, so a caller can cancel the work still pending. A
 * successful response is merged into stored rows through updateEntity. Failures are split by
 * NetworkResponse type, and unknown errors are further split by HTTP status code. Most listener
 * callbacks are switched to Dispatchers.Main; the not-found path in fetchDebtor instead goes
 * through the callback of AsyncDBDebtor.
 */
@file:JvmName("DebtorServiceKt")

package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.STATUS_BAD_REQUEST
import com.brivotra.invoicefinancing.api.common.STATUS_CONFLICT
import com.brivotra.invoicefinancing.api.common.STATUS_FORBIDDEN
import com.brivotra.invoicefinancing.api.common.STATUS_NOT_FOUND
import com.brivotra.invoicefinancing.api.common.STATUS_NOT_PROCESSABLE_ENTITY
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.IntErrorResponse
import com.brivotra.invoicefinancing.api.dto.toBody
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.task.debtor.AsyncDBDebtor
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.Error
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.util.logs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * This is a var so activeScope can replace it after cancellation. SupervisorJob keeps a failing
 * launch from cancelling the other requests in the scope.
 */
private var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

private fun activeScope(): CoroutineScope {
    // A caller may cancel the scope it was given. Launches on a cancelled scope never start, so a
    // fresh scope is built whenever isActive is false.
    if (!scope.isActive) scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    return scope
}

private fun debtorService() = OldNetworkModule.v2Repository()
        .create(DebtorService::class.java)

/**
 * This is the same DebtorService interface built from the explicit-nulls repository; only
 * sendDebtor posts through it.
 */
private fun debtorExplicitNullsService() = OldNetworkModule.v2ExplicitNullsRepository()
        .create(DebtorService::class.java)

/**
 * Performs a full debtor refresh and gives no per-debtor callback, only success, no connection or
 * failure.
 */
fun fetchDebtors(listener: DebtorListServiceListener?): CoroutineScope {
    activeScope().launch {
        val response = debtorService()
                .getDebtors()
        when (response) {
            is NetworkResponse.Success -> {
                // The sync date is stored before any database write, so it moves forward even if a
                // later write throws.
                SyncData.updateLastSyncDateDebtor()
                val db = AppDatabase.getInstance()
                // Every stored debtor gets the deleted flag with the current time first, and the
                // server list is then applied on top through updateEntity.
                db.debtorDao().flagDebtorsAsDeleted(Calendar.getInstance())

                for (resp in response.body) {
                    resp.updateEntity(db)
                }
                withContext(Dispatchers.Main) {
                    listener?.onGetDebtorsSuccess()
                }
            }
            is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) {
                listener?.noInternetConnection()
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetDebtorsFailure()
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetDebtorsFailure()
                }
            }
        }
    }
    // This is the scope activeScope returned above, unless another call replaced it in the
    // meantime.
    return scope
}

/**
 * Fetch a debtor from the server and update it or delete it in local database
 *
 * @param debtor The debtor to update
 * @return the scope the request runs in
 */
fun fetchDebtor(debtor: Debtor, listener: DebtorServiceListener?): CoroutineScope {
    activeScope().launch {
        // The started callback runs on the main thread before the request, so the UI can show
        // progress for this debtor.
        withContext(Dispatchers.Main) {
            listener?.onGetDebtorStarted(debtor)
        }
        val response = debtorService()
                .getDebtor(debtor.debtorId)
        when (response) {
            is NetworkResponse.Success -> {
                val db = AppDatabase.getInstance()
                val resp = response.body
                resp.updateEntity(db)
                // The row is read again by local id after updateEntity, so the listener gets the
                // stored state rather than the argument.
                val debtorUpdated = AppDatabase.getInstance().getDebtor(debtor.id)
                debtorUpdated.lastSyncDate = Calendar.getInstance()
                // Clearing this flag marks the debtor as in sync with the server after the
                // refresh.
                debtorUpdated.isMustBeUpdate = false
                db.debtorDao().update(debtorUpdated)
                withContext(Dispatchers.Main) {
                    listener?.onGetDebtorSuccess(debtorUpdated)
                }
            }
            is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) {
                listener?.noInternetConnection()
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetDebtorFailure(debtor)
                }
            }
            is NetworkResponse.UnknownError -> {
                // Client errors are checked against the error message in the body; 404 and all
                // other codes take their own branches.
                when (response.code) {
                    STATUS_NOT_PROCESSABLE_ENTITY, STATUS_BAD_REQUEST, STATUS_FORBIDDEN, STATUS_CONFLICT -> {
                        Logger.e(response.error)
                        @Suppress("UNCHECKED_CAST")
                        val resp: IntErrorResponse? = response.body
                        // When the message says the debtor does not exist, the local row is
                        // flagged deleted and no listener callback fires.
                        if (Error.isDebtorNotExist(resp?.message)) {
                            val debtorBD = AppDatabase.getInstance().getDebtor(debtor.id)
                            debtorBD?.let {
                                it.flagAsDeleted(false)
                                AppDatabase.getInstance().debtorDao().update(it)
                            }
                        } else {
                            Logger.e(response.error)
                            withContext(Dispatchers.Main) {
                                listener?.onGetDebtorFailure(debtor)
                            }
                        }
                    }
                    STATUS_NOT_FOUND -> {
                        Logger.e(response.error)
                        // On 404 the in-memory argument is flagged, not a fresh read, and
                        // AsyncDBDebtor hands it to onDebtorNotFound.
                        debtor.flagAsDeleted(false)
                        AsyncDBDebtor(debtor) {
                            listener?.onDebtorNotFound(it)
                        }.execute()
                    }
                    else -> {
                        Logger.e(response.error)
                        withContext(Dispatchers.Main) {
                            listener?.onGetDebtorFailure(debtor)
                        }
                    }
                }
            }
        }
    }

    return scope
}

/**
 * Posts one debtor. A validation failure or a rejected post is reported through
 * onPostDebtorFailure, and success gets the refreshed stored row.
 */
fun sendDebtor(debtor: Debtor, listener: PostDebtorListener?): CoroutineScope {
    activeScope().launch {
        withContext(Dispatchers.Main) {
            listener?.onPostDebtorSending(debtor)
        }
        // Local validation errors stop the send before any request, so an invalid debtor never
        // reaches the server.
        if (debtor.hasErrors()) {
            withContext(Dispatchers.Main) {
                listener?.onPostDebtorFailure(debtor)
            }
            return@launch
        }
        // The loading flag is persisted before the request so the stored row shows the debtor as
        // in flight.
        debtor.isLoading = true
        AppDatabase.getInstance().update(debtor)
        val response = debtorExplicitNullsService()
                .postDebtor(debtor.toBody())
        when (response) {
            is NetworkResponse.Success -> {
                val db = AppDatabase.getInstance()

                val resp = response.body
                // The stored row takes the server's id, so updateEntity fills it instead of adding
                // a second copy of the debtor.
                debtor.debtorId = resp.id
                db.debtorDao().update(debtor)
                resp.updateEntity(db)
                // If the reread finds no row, the in-memory debtor is used so the flag and
                // listener still get an object.
                val debtorUpdated = db.getDebtor(debtor.id) ?: debtor
                debtorUpdated.isMustBeSent = false
                // Errors are cleared by local id because the debtor now matches the server's
                // accepted version.
                db.errorDao().deleteAllDebtorErrors(debtor.id)
                db.debtorDao().update(debtorUpdated)
                withContext(Dispatchers.Main) {
                    listener?.onPostDebtorSuccess(debtorUpdated)
                }
            }
            is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) {
                listener?.noInternetConnection()
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onPostDebtorFailure(debtor)
                }
            }
            is NetworkResponse.UnknownError -> {
                when (response.code) {
                    // Only 422 and 400 carry a body that updateDebtor writes into the debtor.
                    // Other codes leave its errors unchanged.
                    STATUS_NOT_PROCESSABLE_ENTITY, STATUS_BAD_REQUEST -> {
                        Logger.e(response.error)
                        val resp: ErrorResponse? = response.body
                        resp?.updateDebtor(debtor, AppDatabase.getInstance())
                    }
                }
                // Both branches send the same failure callback; the error state left on the debtor
                // is what separates them.
                if (debtor.hasErrors()) {
                    withContext(Dispatchers.Main) {
                        listener?.onPostDebtorFailure(debtor)
                    }
                } else { // no errors in response: isMustBeSent stays true, and the send failed
                    withContext(Dispatchers.Main) {
                        listener?.onPostDebtorFailure(debtor)
                    }
                }
            }
        }
    }

    return scope
}

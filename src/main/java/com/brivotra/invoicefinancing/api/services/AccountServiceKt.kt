/*
 * Top-level functions that call account endpoints on one shared IO coroutine scope and pass the
 * results on. fetchAccount saves the account and reports the outcome to an optional listener on
 * the main thread. fetchAccountPreferences saves currency and preferences without telling anyone.
 * readAccountVerification returns LiveData that receives a Result later. Each call builds a fresh
 * service from one of three network modules and branches on the four NetworkResponse cases.
 */
package com.brivotra.invoicefinancing.api.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brivotra.invoicefinancing.api.common.NetworkModule
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.url
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.domain.model.auth.AccountVerification
import com.brivotra.invoicefinancing.model.locale.Currency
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

/**
 * A plain Job is the parent, so an uncaught exception in any launched coroutine cancels the whole
 * scope, and coroutines launched on it afterwards do not start.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

/**
 * Each of these three factories builds a new service on every call, bound to the v1, v2 or current
 * repository respectively.
 */
private fun accountServicev1(): AccountService {
    return OldNetworkModule.v1Repository().create(AccountService::class.java)
}

private fun accountService3(): AccountService {
    return OldNetworkModule.v2Repository().create(AccountService::class.java)
}

private fun accountService(): AccountService {
    return NetworkModule.repository().create(AccountService::class.java)
}

/**
 * apply makes this return the shared scope, not the launched Job, so callers cannot cancel just
 * this request through the return value.
 */
fun fetchAccount(listener: AccountServiceListener?) = scope.apply {
    launch {
        when (val response = accountServicev1().getAccount()) {
            is NetworkResponse.Success -> {
                val status = response.body.status

                // The last sync date is updated before the account JSON is stored, and the
                // listener runs only after both. A status other than "OK" or "ERROR" calls no
                // listener.
                if (status == "OK") {
                    SyncData.updateLastSyncDateAccount()
                    UserData.setAccount(Json.encodeToString(response.body.response))
                    withContext(Dispatchers.Main) {
                        listener?.onGetAccountSuccess()
                    }
                } else if (status == "ERROR") {
                    val url = response.response.url
                    val errors = response.body.errors
                    // Only the first error's message is used for logging and for the expired and
                    // failure cases.
                    val message = errors?.get(0)?.message

                    Logger.e(url, message)
                    withContext(Dispatchers.Main) {
                        // Precedence: any INVALID_TOKEN code across all errors wins, then a first
                        // message of "EXPIRED_ACCOUNT", otherwise a failure with the message, or
                        // "" when it is null.
                        when {
                            errors?.any { it.code == "INVALID_TOKEN" } == true -> {
                                listener?.onInvalidToken()
                            }
                            message == "EXPIRED_ACCOUNT" -> {
                                listener?.expiredAccount()
                            }
                            else -> {
                                listener?.onGetAccountFailed(message.orEmpty())
                            }
                        }
                    }
                }
            }

            is NetworkResponse.NetworkError -> {
                // Network errors are not logged; they only trigger the offline callback.
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }

            is NetworkResponse.UnknownError -> {
                // Unknown and server errors both reach the listener as a failure with an empty
                // message.
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetAccountFailed("")
                }
            }

            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetAccountFailed("")
                }
            }
        }
    }
}

fun fetchAccountPreferences() = scope.apply {
    launch {
        when (val response = accountService3().getAccountPreferences()) {
            is NetworkResponse.Success -> {
                // Currency is overwritten on every success, while a null preference block below
                // leaves the previously stored value in place.
                UserData.setCurrency(Currency(response.body.currency))

                val invoicePreferences = response.body.invoicePreferences
                if (invoicePreferences != null) {
                    UserData.invoicePreferences = invoicePreferences.toModel()
                }

                val quotePreferences = response.body.quotationPreferences
                if (quotePreferences != null) {
                    UserData.quotationPreferences = quotePreferences.toModel()
                }
            }

            is NetworkResponse.NetworkError -> {
                // no-op
            }

            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
            }

            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
            }
        }
    }
}

fun readAccountVerification(): LiveData<Result<AccountVerification>> {
    // This is returned empty at once. postValue delivers the Result from the IO thread, and
    // observers get it on the main thread.
    val responseLiveData: MutableLiveData<Result<AccountVerification>> = MutableLiveData()

    scope.launch {
        when (val response = accountService().readAccountVerification()) {
            is NetworkResponse.Success -> {
                val model = response.body.toModel()
                responseLiveData.postValue(Result.success(model))
            }
            is NetworkResponse.NetworkError -> {
                Logger.e(response.error)
                responseLiveData.postValue(Result.failure(response.error))
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                responseLiveData.postValue(Result.failure(response.error))
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                // If the server error carries no throwable, null is posted instead of a Result.
                responseLiveData.postValue(response.error?.let { Result.failure(it) })
            }
        }
    }
    return responseLiveData
}

/*
 * Looks up the company registered under a VAT number over Retrofit and reports the result to an
 * optional listener. getVatNumber starts the request on a shared IO scope and maps each
 * NetworkResponse case to a listener callback. It switches to the main dispatcher before each
 * callback. The service proxy is built again from the v2 repository on every call.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.url
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.VatNumberResponse
import com.brivotra.invoicefinancing.util.logs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Path

interface VatNumberService {
    /**
     * The company data registered under a VAT number.
     */
    @GET("vat-number/{vatNumber}")
    suspend fun getVatNumber(@Path("vatNumber") vatNumber: String): NetworkResponse<VatNumberResponse, ErrorResponse>
}

/**
 * A single scope for the whole process, shared by every lookup; cancelling it stops all pending
 * requests.
 */
private val vatNumberScope = CoroutineScope(Job() + Dispatchers.IO)

private fun vatNumberService(): VatNumberService =
    OldNetworkModule.v2Repository().create(VatNumberService::class.java)

fun getVatNumber(vatNumber: String, listener: VatNumberServiceListener?): CoroutineScope {
    vatNumberScope.launch {
        when (val response = vatNumberService().getVatNumber(vatNumber)) {
            is NetworkResponse.Success -> {
                // A successful response that converts to no debtor is reported as not found, not
                // as an error.
                val debtor = response.body.toDebtor()
                debtor?.let {
                    withContext(Dispatchers.Main) {
                        listener?.onGetVatNumber(it)
                    }
                } ?: withContext(Dispatchers.Main) {
                    listener?.onVatNumberNotFound()
                }
            }
            is NetworkResponse.ServerError -> {
                // A server error with a parsed error body passes its message on, while one without
                // a body counts as unexpected.
                response.body?.let {
                    // The URL can be null when no raw response is attached, and it is logged as
                    // given.
                    val url = response.response?.url
                    Logger.e(url, it.message)
                    withContext(Dispatchers.Main) {
                        listener?.onGetVatNumberFail(it.message)
                    }
                } ?: withContext(Dispatchers.Main) {
                    listener?.onGetVatNumberUnexpectedError()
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
                    listener?.onGetVatNumberUnexpectedError()
                }
            }
        }
    }
    // This returns the shared scope, not a handle to this one request.
    return vatNumberScope
}

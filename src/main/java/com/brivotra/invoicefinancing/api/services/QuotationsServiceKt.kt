/*
 * Sends accept and reject requests for an invoice quotation and reports the result to a listener
 * on the main thread. Both functions launch a coroutine in one file-level IO scope, call the
 * service built from the v1 repository, and map each NetworkResponse case to one listener
 * callback. Unknown and server failures are logged before the listener hears of them.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.util.logs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One scope serves every request from this file, so requests are not tied to any screen's
 * lifecycle.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

/**
 * Called afresh for each request rather than held in a field.
 */
private fun quotationsV1Service(): QuotationsService = OldNetworkModule.v1Repository()
        .create(QuotationsService::class.java)

private fun quotationsV3Service(): QuotationsService = OldNetworkModule.v2Repository()
        .create(QuotationsService::class.java)

/**
 * Returns the shared scope, not a job for this call, so cancelling it stops every pending
 * quotation request. Accept passes ACTION_ACCEPTED to its failure callbacks, reject passes ACTION_REJECTED.
 */
fun acceptQuotation(quotation: Invoice, listener: QuotationActionServiceListener?): CoroutineScope = scope.apply {
    // The request runs on the IO dispatcher; only the callbacks move to Main.
    launch {
        val response = quotationsV1Service().postAcceptQuotation(quotation.invoiceId)
        // A null listener drops the result silently, apart from the logging below.
        when (response) {
            is NetworkResponse.Success -> withContext(Dispatchers.Main) { listener?.onQuotationActionSuccess(quotation) }
            is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) { listener?.noInternetConnection(Invoice.ACTION_ACCEPTED) }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                // The code is null when the error response has no body.
                withContext(Dispatchers.Main) { listener?.onQuotationActionFail(response.body?.code, Invoice.ACTION_ACCEPTED) }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                // Server errors report no code, only the action that failed.
                withContext(Dispatchers.Main) { listener?.onGeneralErrorCatch(Invoice.ACTION_ACCEPTED) }
            }
        }
    }
}

/**
 * Mirrors acceptQuotation but posts to the reject endpoint.
 */
fun rejectQuotation(quotation: Invoice, listener: QuotationActionServiceListener?): CoroutineScope = scope.apply {
    launch {
        val response = quotationsV1Service().postRejectQuotation(quotation.invoiceId)
        when (response){
            is NetworkResponse.Success -> withContext(Dispatchers.Main) { listener?.onQuotationActionSuccess(quotation) }
            is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) { listener?.noInternetConnection(Invoice.ACTION_REJECTED) }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) { listener?.onQuotationActionFail(response.body?.code, Invoice.ACTION_REJECTED) }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) { listener?.onGeneralErrorCatch(Invoice.ACTION_REJECTED) }
            }
        }
    }
}

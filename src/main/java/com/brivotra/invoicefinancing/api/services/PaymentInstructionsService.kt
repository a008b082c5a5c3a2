/*
 * Sends payment details to the v2 API. The payment instructions of one invoice go with a PUT to
 * invoice/{id}/payment-instruction. The account IBAN, built from the stored invoice preferences,
 * goes with a POST to account/iban. Each entry point launches on a file-level IO scope, returns
 * that scope at once and reports the outcome to an optional listener on the main thread. Only the
 * invoice request treats a 404 specially: it marks the invoice deleted and reports it through an
 * AsyncDBInvoice task.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.STATUS_NOT_FOUND
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.AccountIbanBody
import com.brivotra.invoicefinancing.api.dto.PaymentInstructionsBody

import kotlinx.serialization.json.JsonElement

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.dto.toAccountIbanBody
import com.brivotra.invoicefinancing.api.dto.toPaymentInstructionsBody
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.util.logs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both routes take any JSON as their success and error bodies, typed as JsonElement, so no reply
 * shape is checked here.
 */
interface PaymentInstructionsService {

    @POST("account/iban")
    suspend fun postAccountIban(
        @Body body: AccountIbanBody
    ): NetworkResponse<JsonElement, JsonElement>

    @PUT("invoice/{id}/payment-instruction")
    suspend fun postPaymentInstructions(
        @Path("id") invoiceId: String,
        @Body body: PaymentInstructionsBody
    ): NetworkResponse<JsonElement, JsonElement>
}

private val scope = CoroutineScope(Job() + Dispatchers.IO)

/**
 * headers is forwarded to v2Repository; both callers in this file use the default null.
 */
private fun paymentInstructionsV3Service(headers: Map<String, String>? = null): PaymentInstructionsService {
    return OldNetworkModule.v2Repository(headers).create(PaymentInstructionsService::class.java)
}

/**
 * Every callback except noInternetConnection passes the invoice back, so the listener knows which
 * document the result belongs to.
 */
fun sendPaymentInstructions(
    invoice: Invoice,
    listener: PutPaymentInstructionsServiceListener?
): CoroutineScope {
    scope.launch {
        when (val response = paymentInstructionsV3Service().postPaymentInstructions(
            invoice.invoiceId,
            invoice.toPaymentInstructionsBody()
        )) {
            is NetworkResponse.Success -> withContext(Dispatchers.Main) {
                listener?.onPutInvoicePaymentInstructionsSuccess(invoice)
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onPutInvoicePaymentInstructionsFailure(invoice)
                }
            }
            is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) {
                listener?.noInternetConnection()
            }
            is NetworkResponse.UnknownError -> {
                // Every UnknownError is logged, a 404 included, before the branch on its code.
                Logger.e(response.error)
                // A 404 means the sale document no longer exists: mark it deleted locally
                if (response.code == STATUS_NOT_FOUND) {
                    // On a 404, onPutInvoicePaymentInstructionsFailure is not called; the listener
                    // learns of it only through onSaleDocumentNotFoundError from the
                    // AsyncDBInvoice callback.
                    invoice.flagAsDeleted(false)
                    val asyncDBInvoice = AsyncDBInvoice(invoice) { saleInvoice ->
                        listener?.onSaleDocumentNotFoundError(saleInvoice)
                    }
                    asyncDBInvoice.execute()
                } else withContext(Dispatchers.Main) {
                    listener?.onPutInvoicePaymentInstructionsFailure(invoice)
                }
            }
        }
    }
    return scope
}

/**
 * Unlike sendPaymentInstructions, this has no 404 case: every UnknownError code ends in
 * onPostAccountIbanFailure.
 */
fun sendAccountIban(listener: PostAccountIbanListener?): CoroutineScope {
    scope.launch {
        // The body is built from UserData.invoicePreferences when the coroutine runs, not when
        // sendAccountIban is called.
        when (val response = paymentInstructionsV3Service().postAccountIban(UserData.invoicePreferences.toAccountIbanBody())) {
            is NetworkResponse.Success -> withContext(Dispatchers.Main) {
                listener?.onPostAccountIbanSuccess()
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onPostAccountIbanFailure()
                }
            }
            is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) {
                listener?.noInternetConnection()
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onPostAccountIbanFailure()
                }
            }
        }
    }
    return scope
}

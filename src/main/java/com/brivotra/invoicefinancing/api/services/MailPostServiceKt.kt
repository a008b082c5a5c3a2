/*
 * Sends an invoice by post and mail in the background: it loads the invoice from the local
 * database by id, posts the body built by toPostMailBody from the postal and mail data, and maps
 * the NetworkResponse onto listener callbacks run on the main thread. A success flags the stored
 * invoice for another sync before the listener is told. A not-found error goes to handleNotFound,
 * which marks the invoice deleted and reports it through an AsyncDBInvoice task. Other failures
 * end in noInternetConnection, onNumberInvalid or onPostAndMailSentFailed.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.STATUS_BAD_REQUEST
import com.brivotra.invoicefinancing.api.common.STATUS_CONFLICT
import com.brivotra.invoicefinancing.api.common.STATUS_FORBIDDEN
import com.brivotra.invoicefinancing.api.common.STATUS_NOT_FOUND
import com.brivotra.invoicefinancing.api.common.STATUS_NOT_PROCESSABLE_ENTITY
import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.toPostMailBody
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncUpdateInvoiceListener
import com.brivotra.invoicefinancing.model.MailData
import com.brivotra.invoicefinancing.model.PostData
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.util.logs.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Private to this file, so it is not shared with the scopes of the other service files; every
 * request launched here is a child of this one Job on the IO dispatcher.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

/**
 * Builds a new PostMailService proxy from the v2 repository on each call.
 */
private fun postMailService() = OldNetworkModule.v2Repository().create(PostMailService::class.java)

/**
 * Returns at once with the shared scope, and results arrive later through listener; cancelling the
 * returned scope cancels every request launched from this file.
 */
fun sendByPostAndMail(
    invoiceId: Long,
    postData: PostData,
    mailData: MailData,
    listener: SendPostMailServiceListener?
) : CoroutineScope {

    scope.launch {
        // If no invoice is stored under invoiceId, the coroutine ends here and no listener
        // callback is made.
        val invoice = AppDatabase.getInstance().invoiceDao().getInvoice(invoiceId) ?: return@launch
        val apiCall =
            postMailService().sendInvoiceByPostAndMail(
                invoice.invoiceId,
                toPostMailBody(postData,mailData)
            )

        when (apiCall) {
            is NetworkResponse.Success -> {
                // The row is flagged for sync and its last sync date cleared, the same marking
                // updateInvoice applies after a plain mail send, and then it is written back.
                invoice.isMustBeUpdate = true
                invoice.lastSyncDate = null

                AppDatabase.getInstance()
                    .invoiceDao()
                    .update(invoice)

                // The database write finishes on IO before the listener is called, so a listener
                // that reloads the invoice sees the new flags.
                withContext(Dispatchers.Main) {
                    listener?.onPostAndMailSent()
                }
            }
            is NetworkResponse.UnknownError -> {
                // A server error without a body is a plain failure.
                val errorBody = apiCall.body ?: run {
                    withContext(Dispatchers.Main) { listener?.onPostAndMailSentFailed() }
                    return@launch
                }
                // The status code comes from the error body. 422, 400, 403 and 409 report an
                // invalid number when the body carries one, and a plain failure otherwise.
                when (errorBody.code) {
                    // Number invalid
                    STATUS_NOT_PROCESSABLE_ENTITY, STATUS_BAD_REQUEST, STATUS_FORBIDDEN, STATUS_CONFLICT -> {
                        // Example: a 409 body that carries a number calls onNumberInvalid with
                        // that number, while a 409 body without one calls onPostAndMailSentFailed.
                        val number = errorBody.number
                        withContext(Dispatchers.Main) {
                            if (number == null) {
                                listener?.onPostAndMailSentFailed()
                            } else {
                                listener?.onNumberInvalid(number)
                            }
                        }
                    }
                    // Not found
                    STATUS_NOT_FOUND -> {
                        // handleNotFound switches to IO itself and never calls the listener
                        // directly; the not-found callback comes from the AsyncDBInvoice task, and
                        // no failure callback follows.
                        handleNotFound(invoice, listener)
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            // Only codes outside the five handled above are logged.
                            Logger.e(apiCall.error)
                            listener?.onPostAndMailSentFailed()
                        }
                    }
                }
            }
            is NetworkResponse.NetworkError -> {
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(apiCall.error)

                withContext(Dispatchers.Main) {
                    listener?.onPostAndMailSentFailed()
                }
            }
        }
    }

    return scope
}

/**
 * Accepts any SaleDocumentNotFoundListener, so the send listener passed in must be one. It calls
 * flagAsDeleted(false) on the in-memory invoice, then executes an AsyncDBInvoice task whose
 * AsyncUpdateInvoiceListener forwards the resulting invoice to onSaleDocumentNotFoundError.
 */
private suspend fun handleNotFound(
    invoice: Invoice,
    listener: SaleDocumentNotFoundListener?
) = withContext(Dispatchers.IO) {
    invoice.flagAsDeleted(false)
    AsyncDBInvoice(
        invoice,
        AsyncUpdateInvoiceListener {
            listener?.onSaleDocumentNotFoundError(it)
        }
    ).execute()
}

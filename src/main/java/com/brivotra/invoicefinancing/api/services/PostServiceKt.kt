/*
 * Sends a sale document by post and fetches its post settings through the v2 network service, then
 * reports the outcome to a listener on the main thread. Both public functions first load the
 * document from the Room database by id and return without any callback if it is absent. A
 * successful send marks the local record for update, while a not-found reply flags the record and
 * passes it to AsyncDBInvoice, whose callback notifies the listener. Both functions run on one
 * shared scope and return it, so cancelling that scope cancels pending work from either function.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.STATUS_NOT_FOUND
import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.url
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.toPostBody
import com.brivotra.invoicefinancing.api.dto.toPostSettingsBody
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.model.PostData
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.util.logs.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every launch in this file becomes a child of this one Job, so the scope returned to callers
 * governs all of them.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

/**
 * A fresh service proxy is built from the v2 repository on each call.
 */
private fun postService(): PostService {
    return OldNetworkModule.v2Repository().create(PostService::class.java)
}

fun fetchPostSettings(invoiceId: Long, postData: PostData, listener: PostSettingServiceListener?): CoroutineScope {
    scope.launch {
        val invoice = AppDatabase.getInstance().invoiceDao().getInvoice(invoiceId) ?: return@launch
        // Quotations get no post settings here, and the listener receives no callback in this
        // case.
        if (invoice.isQuotation) {
            return@launch
        }
        val executedCall = postService().invoicePostSetting(invoiceId = invoice.invoiceId, body = postData.toPostSettingsBody())
        when (executedCall) {
            is NetworkResponse.Success -> {
                withContext(Dispatchers.Main) {
                    listener?.onPostSetting(executedCall.body.toModel())
                }
            }
            is NetworkResponse.UnknownError -> {
                // A server error with no body is a failure with an empty message, as a server error is.
                executedCall.body?.let {
                    // The body code is converted to Int before the comparison. A not-found reply
                    // goes to handleNotFound, and the listener gets no failure callback for it.
                    if (it.code.toInt() == STATUS_NOT_FOUND) {
                        handleNotFound(invoice, listener)
                    } else {
                        val message = it.message
                        Logger.e(executedCall.response?.url, message)
                        withContext(Dispatchers.Main) {
                            listener?.onPostSettingFailed(message)
                        }
                    }
                } ?: withContext(Dispatchers.Main) {
                    listener?.onPostSettingFailed("")
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(executedCall.error)
                withContext(Dispatchers.Main) {
                    // Server errors carry no message to show, so an empty one is passed.
                    listener?.onPostSettingFailed("")
                }
            }
            is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) {
                // Connectivity failures are not logged; they only trigger the listener's
                // no-connection callback.
                listener?.noInternetConnection()
            }
        }
    }
    return scope
}

fun sendByPost(invoiceId: Long, postData: PostData, listener: SendPostServiceListener?): CoroutineScope {
    scope.launch {
        val invoice = AppDatabase.getInstance().invoiceDao().getInvoice(invoiceId) ?: return@launch
        // Quotations and invoices use separate endpoints but send the same body built from
        // postData.
        val executedCall = if (invoice.isQuotation) {
            postService().sendQuotationByPost(invoiceId = invoice.invoiceId, body = postData.toPostBody())
        } else {
            postService().sendInvoiceByPost(invoiceId = invoice.invoiceId, body = postData.toPostBody())
        }
        when (executedCall) {
            is NetworkResponse.Success -> {
                // The record is written before onPostSent runs, so the listener sees the stored
                // state after the send.
                updateInvoice(invoice)
                withContext(Dispatchers.Main) {
                    listener?.onPostSent()
                }
            }
            is NetworkResponse.UnknownError -> {
                executedCall.body?.let {
                    if (it.code.toInt() == STATUS_NOT_FOUND) {
                        handleNotFound(invoice, listener)
                    } else {
                        withContext(Dispatchers.Main) {
                            Logger.e(executedCall.error)
                            listener?.onPostSentFailed(invoice)
                        }
                    }
                } ?: withContext(Dispatchers.Main) {
                    listener?.onPostSentFailed(invoice)
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(executedCall.error)
                withContext(Dispatchers.Main) {
                    listener?.onPostSentFailed(invoice)
                }
            }
            is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) {
                listener?.noInternetConnection()
            }
        }
    }

    return scope
}

private suspend fun updateInvoice(invoice: Invoice) {
    withContext(Dispatchers.IO) {
        // Both fields are changed on the passed object itself, so the caller's instance reflects
        // the update too.
        invoice.isMustBeUpdate = true
        invoice.lastSyncDate = null
        AppDatabase.getInstance()
                .invoiceDao()
                .update(invoice)
    }
}

/**
 * Both listener types are accepted here as SaleDocumentNotFoundListener, so each must implement
 * that interface.
 */
private suspend fun handleNotFound(invoice: Invoice, listener: SaleDocumentNotFoundListener?) =
        withContext(Dispatchers.IO) {
            invoice.flagAsDeleted(false)
            // The listener is notified from the AsyncDBInvoice callback with the value it
            // supplies, not directly from this coroutine.
            AsyncDBInvoice(invoice) {
                listener?.onSaleDocumentNotFoundError(it)
            }.execute()
        }

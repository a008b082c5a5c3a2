/*
 * Sends invoice and quotation requests to the server, writes the results into the local Room
 * database and reports each outcome to a caller's listener. Each public function launches one
 * coroutine on the shared IO `scope` and returns that scope at once, so results reach the caller
 * only through listener callbacks. Every response is branched over the four `NetworkResponse`
 * cases, and the HTTP code is checked further for `UnknownError`. `fetchInvoice` and
 * `unfreezeInvoice` go on to the `fetchInvoiceFinancing` adapters, which wrap the caller's
 * listener. The fetch and unfreeze paths move their callbacks to `Dispatchers.Main`, while post,
 * put and delete call most listeners directly on the IO thread.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.api.common.STATUS_ACCEPTED
import com.brivotra.invoicefinancing.api.common.STATUS_BAD_REQUEST
import com.brivotra.invoicefinancing.api.common.STATUS_CONFLICT
import com.brivotra.invoicefinancing.api.common.STATUS_FORBIDDEN
import com.brivotra.invoicefinancing.api.common.STATUS_NOT_FOUND
import com.brivotra.invoicefinancing.api.common.STATUS_NOT_PROCESSABLE_ENTITY
import com.brivotra.invoicefinancing.api.common.STATUS_OK
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.common.toISOString
import com.brivotra.invoicefinancing.api.common.toYearMonthDays
import com.brivotra.invoicefinancing.api.common.url
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.InvoiceIdResponse
import com.brivotra.invoicefinancing.api.dto.buildInvoicePaymentBody
import com.brivotra.invoicefinancing.api.dto.isInvoiceNotExist
import com.brivotra.invoicefinancing.api.dto.toInvoiceBody
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.extensions.getStringResource
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.StatusType
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.util.logs.Logger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * One `Job` is the parent of every request launched in this file, and each public function returns
 * this scope. Cancelling the returned scope therefore stops all pending requests here, not only
 * the caller's request. Because this is a plain `Job` and not a `SupervisorJob`, an uncaught
 * exception in one launch also cancels the others.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

/**
 * `extraHeaders` is passed straight to the repository; `deleteInvoice` uses it to send the
 * `deletedAt` header, and every other caller passes nothing.
 */
private fun invoicesV1Service(extraHeaders: Map<String, String>? = null) =
    OldNetworkModule.v1Repository(extraHeaders).create(InvoicesService::class.java)
/**
 * Built on `OldNetworkModule.v2Repository`. It handles single-invoice reads, unfreeze, invoice
 * deletion and payments.
 */
private fun invoicesV3Service(extraHeaders: Map<String, String>? = null) =
    OldNetworkModule.v2Repository(extraHeaders).create(InvoicesService::class.java)
/**
 * Variant on `v2ExplicitNullsRepository`. Only `postInvoice` and `putInvoice` use it, and only for
 * invoices, so null fields of the body are sent explicitly; quotations go through the v1 service.
 */
private fun invoicesV3ExplicitNullsService(extraHeaders: Map<String, String>? = null) =
    OldNetworkModule.v2ExplicitNullsRepository(extraHeaders).create(InvoicesService::class.java)

fun fetchInvoices(
    documentType: Int,
    filter: Filter?,
    isModeSearchOn: Boolean,
    searchString: String? = null,
    limit: Int,
    offset: Int,
    listener: InvoicesServiceListener?
): CoroutineScope {
    // Loads one page (`limit` at `offset`) and merges it into the database. A null `filter` sends
    // empty date strings and empty status and reminder maps, so the server receives no filter
    // constraints.
    scope.launch {
        val invoicesService = invoicesV1Service()
        val startDate = filter?.startDate?.toYearMonthDays
        val endDate = filter?.endDate?.toYearMonthDays
        // The two parameter builders run only when a filter exists. Both walk the same
        // checked-status list, so their map indices line up with each other.
        val states = filter?.let { statusParameters(it) }
        val reminderLevels = filter?.let { reminderLevelParameters(it) }
        // Only `DocumentType.QUOTATION` selects the quotation endpoint; every other type,
        // including NONE, fetches invoices. Both calls take identical arguments.
        val response = if (documentType == DocumentType.QUOTATION) {
            invoicesService.getQuotations(
                limit,
                offset,
                searchString.orEmpty(),
                startDate.orEmpty(),
                endDate.orEmpty(),
                states ?: emptyMap(),
                reminderLevels ?: emptyMap()
            )
        } else {
            invoicesService.getInvoices(
                limit,
                offset,
                searchString.orEmpty(),
                startDate.orEmpty(),
                endDate.orEmpty(),
                states ?: emptyMap(),
                reminderLevels ?: emptyMap()
            )
        }
        when (response) {
            is NetworkResponse.Success -> {
                val responseBody = response.body
                // The body carries its own status string. Any value other than "OK" or "ERROR"
                // matches no branch, and the listener then gets no callback at all.
                when (responseBody.status) {
                    "OK" -> {
                        if (documentType == DocumentType.QUOTATION) {
                            // update quotations last sync date
                            SyncData.updateLastSyncDateQuotation()
                            // A full refresh starts with the first page of a non-search fetch.
                            // Existing quotations are flagged as deleted with the current time,
                            // and the rows returned by `updateQuotations` are then written. Rows
                            // the server no longer returns stay flagged. Search results and later
                            // pages are partial, so they must not flag the rest.
                            if (!isModeSearchOn && offset == 0) {
                                AppDatabase.getInstance()
                                    .invoiceDao()
                                    .flagQuotationsAsDeleted(Calendar.getInstance())
                            }
                            responseBody.updateQuotations(AppDatabase.getInstance())
                            withContext(Dispatchers.Main) {
                                // Reports how many items this page held, with 0 for a null list.
                                // Callers can compare this to `limit` to decide whether to request
                                // the next offset.
                                listener?.onGetInvoices(responseBody.response?.size ?: 0)
                            }
                        } else {
                            // update invoices last sync date
                            SyncData.updateLastSyncDateInvoice()
                            // The same refresh rule as for quotations, applied to the invoice
                            // table before `updateInvoices` writes this page.
                            if (!isModeSearchOn && offset == 0) {
                                AppDatabase.getInstance()
                                    .invoiceDao()
                                    .flagInvoicesAsDeleted(Calendar.getInstance())
                            }
                            // fill database
                            responseBody.updateInvoices(AppDatabase.getInstance())
                            withContext(Dispatchers.Main) {
                                listener?.onGetInvoices(responseBody.response?.size ?: 0)
                            }
                        }
                    }

                    "ERROR" -> {
                        // Logs the request URL together with the first server error message, which
                        // may be null.
                        val url = response.response.url
                        val errorMessage = responseBody.errors?.firstOrNull()?.message
                        Logger.e(url, errorMessage)
                        withContext(Dispatchers.Main) {
                            listener?.onGetInvoicesFailure()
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
                    listener?.onGetInvoicesFailure()
                }
            }

            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetInvoicesFailure()
                }
            }
        }
    }
    return scope
}

fun fetchInvoice(
    invoice: Invoice?,
    invoiceServerId: String? = null,
    listener: InvoiceServiceListener?
): CoroutineScope {
    // Needs either a local `invoice` or an `invoiceServerId`. `onGetInvoiceStarted` is delivered
    // on Main before any lookup or request begins.
    scope.launch {
        withContext(Dispatchers.Main) {
            listener?.onGetInvoiceStarted()
        }
        var invoiceRetrieved = invoice
        // no local invoice -> build one from the server id
        if (invoiceRetrieved == null) {
            // With no local object, a placeholder is built that holds only the server id. Its
            // `DocumentType.NONE` marks that its type is not yet known.
            invoiceRetrieved = Invoice().apply {
                invoiceId = invoiceServerId
                documentType = DocumentType.NONE
            }
        } else {
            // data from local database -> get real invoice from database
            if (invoiceRetrieved.id == 0L) {
                val invoiceFromDatabase = AppDatabase.getInstance().getInvoice(
                    invoiceRetrieved.invoiceId, invoiceRetrieved.documentType
                )
                if (invoiceFromDatabase != null) {
                    invoiceRetrieved = invoiceFromDatabase
                }
            }
        }

        // get server invoice
        val invoiceService = invoicesV3Service()
        val response = invoiceService.getInvoice(invoiceRetrieved.invoiceId)
        when (response) {
            is NetworkResponse.Success -> {
                // fill database
                val responseBody = response.body
                // `updateInvoice` writes the server data against this invoice. The row is then
                // reread by local id, so the following steps work on the stored copy and not on
                // the stale in-memory one.
                responseBody.updateInvoice(invoiceRetrieved, AppDatabase.getInstance())
                invoiceRetrieved = AppDatabase.getInstance().getInvoice(invoiceRetrieved.id)
                invoiceRetrieved.lastSyncDate = Calendar.getInstance()
                // The row is stamped as just synced with no pending update before it is saved
                // again.
                invoiceRetrieved.isMustBeUpdate = false
                AppDatabase.getInstance().invoiceDao().update(invoiceRetrieved)
                // The success callback is not sent here. It comes from the financing fetch, so the
                // listener sees the invoice only once its financing data has been loaded.
                fetchInvoiceFinancing(invoiceRetrieved, listener)
            }

            is NetworkResponse.NetworkError -> {
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }

            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                when (response.code) {
                    // For these four codes, if the error body says the invoice no longer exists,
                    // the stored row is reread, flagged as deleted and saved.
                    // `onGetInvoiceFailure` follows in every case. Error codes outside these cases
                    // and 404 produce no callback.
                    STATUS_NOT_PROCESSABLE_ENTITY, STATUS_BAD_REQUEST, STATUS_FORBIDDEN, STATUS_CONFLICT -> {
                        val responseBody: ErrorResponse? = response.body
                        if (responseBody != null && responseBody.isInvoiceNotExist()) {
                            invoiceRetrieved = AppDatabase.getInstance()
                                .getInvoice(invoiceRetrieved.id)
                            invoiceRetrieved.flagAsDeleted(false)
                            AppDatabase.getInstance().invoiceDao().update(invoiceRetrieved)
                        }
                        withContext(Dispatchers.Main) {
                            listener?.onGetInvoiceFailure(invoiceRetrieved)
                        }
                    }
                    // invoice not found
                    STATUS_NOT_FOUND -> {
                        // 404 flags the in-memory invoice as deleted and hands it to
                        // `AsyncDBInvoice`. The listener is told through `onGetInvoiceNotFound`
                        // from that task's completion lambda, not from this coroutine.
                        invoiceRetrieved.flagAsDeleted(false)
                        AsyncDBInvoice(invoiceRetrieved) { deletedInvoice: Invoice ->
                            listener?.onGetInvoiceNotFound(deletedInvoice)
                        }.execute()
                    }
                }
            }

            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetInvoiceFailure(invoiceRetrieved)
                }
            }
        }
    }
    return scope
}

fun unfreezeInvoice(
    invoice: Invoice,
    listener: UnfreezeInvoiceServiceListener?
): CoroutineScope {
    scope.launch {
        // Starts as the passed invoice, so the failure callbacks report the caller's object unless
        // the success path has reread it from the database.
        var invoiceRetrieved = invoice
        val invoiceService = invoicesV3Service()
        val response = invoiceService.putInvoiceUnfreeze(invoice.invoiceId)
        when (response) {
            is NetworkResponse.Success -> {
                // fill database
                val responseBody = response.body
                // The same write, reread, stamp and save sequence as `fetchInvoice` uses after a
                // successful get.
                responseBody.updateInvoice(invoice, AppDatabase.getInstance())
                invoiceRetrieved = AppDatabase.getInstance().getInvoice(invoice.id)
                invoiceRetrieved.lastSyncDate = Calendar.getInstance()
                invoiceRetrieved.isMustBeUpdate = false
                AppDatabase.getInstance().invoiceDao().update(invoiceRetrieved)
                // Only real invoices fetch financing before success is reported; quotations and
                // other documents are reported as unfrozen straight away. The
                // `UnfreezeInvoiceServiceListener` type selects the first `fetchInvoiceFinancing`
                // adapter.
                if (invoiceRetrieved.isInvoice) {
                    fetchInvoiceFinancing(invoiceRetrieved, listener)
                } else {
                    withContext(Dispatchers.Main) {
                        listener?.onInvoiceUnfreezeSuccess(invoiceRetrieved)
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
                when (response.code) {
                    STATUS_NOT_PROCESSABLE_ENTITY, STATUS_BAD_REQUEST, STATUS_FORBIDDEN, STATUS_CONFLICT -> {
                        withContext(Dispatchers.Main) {
                            listener?.onInvoiceUnfreezeFailure(invoiceRetrieved)
                        }
                    }
                    // invoice not found
                    STATUS_NOT_FOUND -> {
                        // 404 removes the document locally, as in `fetchInvoice`, but reports it
                        // through `onSaleDocumentNotFoundError`.
                        invoiceRetrieved.flagAsDeleted(false)
                        AsyncDBInvoice(invoiceRetrieved) { deletedInvoice: Invoice ->
                            listener?.onSaleDocumentNotFoundError(deletedInvoice)
                        }.execute()
                    }
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onInvoiceUnfreezeFailure(invoiceRetrieved)
                }
            }
        }
    }
    return scope
}

fun deleteInvoice(
    invoice: Invoice,
    listener: DeleteInvoiceServiceListener?
): CoroutineScope {
    scope.launch {
        // The invoice's own deletion time is sent as an ISO string in a request header and not in
        // a body.
        val header = mapOf("deletedAt" to invoice.deletedAt.toISOString())
        // Quotations go through the v1 service and `deleteQuotation`, invoices through the other
        // service and `deleteInvoice`. Both conditions test `isQuotation`, so the service and the
        // call always match.
        val invoiceService = if (!invoice.isQuotation) {
            invoicesV3Service(header)
        } else {
            invoicesV1Service(header)
        }
        val response = if (!invoice.isQuotation) {
            invoiceService.deleteInvoice(invoice.invoiceId)
        } else {
            invoiceService.deleteQuotation(invoice.invoiceId)
        }
        when (response) {
            is NetworkResponse.Success -> {
                // On success the local removal runs in `AsyncDBInvoice`, and
                // `onDeleteInvoiceSuccess` receives the invoice that task hands back.
                AsyncDBInvoice(invoice, true) {
                    listener?.onDeleteInvoiceSuccess(it)
                }.execute()
            }
            is NetworkResponse.NetworkError -> {
                // Unlike the fetch paths, the delete callbacks run on the IO thread without
                // switching to Main.
                listener?.noInternetConnection()
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                when (response.code) {
                    // A 409 undoes the local deletion: the deleted flag is removed and the row is
                    // saved, so the invoice shows again. The server message is turned into a
                    // string resource when one matches.
                    STATUS_CONFLICT -> {
                        // rollback changes
                        invoice.removeDeletedFlag()
                        AppDatabase.getInstance().invoiceDao().update(invoice)
                        listener?.onDeleteInvoiceFailure(
                            invoice,
                            response.body?.message?.getStringResource(BaseApp.context)
                        )
                    }
                    // A 404 counts as success because the document is already gone on the server.
                    // The local removal then runs exactly as on success.
                    STATUS_NOT_FOUND -> {
                        AsyncDBInvoice(invoice, true) {
                            listener?.onDeleteInvoiceSuccess(it)
                        }.execute()
                    }
                    STATUS_BAD_REQUEST -> {
                        listener?.onDeleteInvoiceFailure(
                            invoice,
                            response.body?.message?.getStringResource(BaseApp.context)
                        )
                    }
                    else -> {
                        // Every other error code fails without a message.
                        listener?.onDeleteInvoiceFailure(invoice, null)
                    }
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                listener?.onDeleteInvoiceFailure(invoice, null)
            }
        }
    }
    return scope
}

private suspend fun fetchInvoiceFinancing(
    serverInvoice: Invoice,
    listener: UnfreezeInvoiceServiceListener?
) {
    // Converts the generic financing callbacks into unfreeze callbacks on Main. A failure from the
    // financing step is reported as an unfreeze failure, even though the unfreeze itself
    // succeeded.
    fetchInvoiceFinancing(serverInvoice, object : InvoiceGetFinancingListener {
        override suspend fun onGetInvoiceFinancingSuccess(invoice: Invoice) {
            withContext(Dispatchers.Main) {
                listener?.onInvoiceUnfreezeSuccess(invoice)
            }
        }

        override suspend fun onGetInvoiceFinancingFailure(invoiceFailed: Invoice) {
            withContext(Dispatchers.Main) {
                listener?.onInvoiceUnfreezeFailure(invoiceFailed)
            }
        }

        override suspend fun noInternetConnection() {
            withContext(Dispatchers.Main) {
                listener?.noInternetConnection()
            }
        }
    })
}

private suspend fun fetchInvoiceFinancing(
    serverInvoice: Invoice,
    listener: InvoiceServiceListener?
) {
    fetchInvoiceFinancing(serverInvoice, object : InvoiceGetFinancingListener {
        override suspend fun onGetInvoiceFinancingSuccess(invoice: Invoice) {
            // request a debtor limit increase when the financing offers the opportunity
            if (invoice.financing.isDebtorLimitStatus
                && invoice.financing.isRequested
                && invoice.financing.isAutoFinanceAll
                && invoice.financing.isDebtorLimitIncreaseOpportunity
            ) {
                // `isWaiting` is set only on the in-memory object and is not saved here.
                // `onGetInvoiceSuccess` below is still called right away. When the increase
                // request succeeds, the listener therefore receives `onGetInvoiceSuccess` a second
                // time.
                invoice.financing.isWaiting = true
                sendDebtorLimitIncreaseRequest(invoice, listener)
            }
            withContext(Dispatchers.Main) {
                listener?.onGetInvoiceSuccess(invoice)
            }
        }

        override suspend fun onGetInvoiceFinancingFailure(invoiceFailed: Invoice) {
            withContext(Dispatchers.Main) {
                listener?.onGetInvoiceFailure(invoiceFailed)
            }
        }

        override suspend fun noInternetConnection() {
            withContext(Dispatchers.Main) {
                listener?.noInternetConnection()
            }
        }
    })
}

fun postInvoice(invoice: Invoice, listener: PostInvoiceServiceListener?): CoroutineScope {
    scope.launch {
        // `onPostInvoiceSending` is always called first. An invoice that already has local errors
        // fails at once, without saving or making a network call.
        listener?.onPostInvoiceSending(invoice)
        if (invoice.hasErrors()) {
            listener?.onPostInvoiceFailure(invoice)
            return@launch
        }
        // The loading state is saved before the request, so the stored row shows the send in
        // progress while the call runs.
        invoice.isLoading = true
        // Fill database
        AppDatabase.getInstance().update(invoice)
        // network call
        val response = if (!invoice.isInvoice) {
            invoicesV1Service().postQuotation(invoice.toInvoiceBody())
        } else {
            invoicesV3ExplicitNullsService().postInvoice(invoice.toInvoiceBody())
        }
        when (response) {
            is NetworkResponse.Success -> {
                // Server data from the response is written into this invoice and the database
                // before success is reported.
                response.body.updateInvoice(
                    invoice,
                    AppDatabase.getInstance()
                )
                listener?.onPostInvoiceSuccess(invoice)
            }
            is NetworkResponse.NetworkError -> {
                listener?.noInternetConnection()
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                when (response.code) {
                    // For 400 and 422, any field errors from the body are copied onto the invoice.
                    // Success or failure then depends on `hasErrors()`. When the body is null or
                    // sets no errors, the outcome is reported as success.
                    STATUS_BAD_REQUEST, STATUS_NOT_PROCESSABLE_ENTITY -> {
                        val responseError: ErrorResponse? = response.body
                        responseError?.updateInvoice(invoice, AppDatabase.getInstance())
                        if (invoice.hasErrors()) listener?.onPostInvoiceFailure(invoice) else
                            listener?.onPostInvoiceSuccess(invoice)
                    }
                    else -> {
                        listener?.onPostInvoiceFailure(invoice)
                    }
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                listener?.onPostInvoiceFailure(invoice)
            }
        }
    }
    return scope
}

fun putInvoice(invoice: Invoice, listener: PutInvoiceServiceListener?): CoroutineScope {
    scope.launch {
        listener?.onPutInvoiceSending(invoice)
        // The same quotation and invoice split as in `postInvoice`, keyed on the invoice's server
        // id.
        val response = if (!invoice.isInvoice) {
            invoicesV1Service()
                .putQuotation(invoice.invoiceId, invoice.toInvoiceBody())
        } else {
            invoicesV3ExplicitNullsService()
                .putInvoice(invoice.invoiceId, invoice.toInvoiceBody())
        }
        when (response) {
            is NetworkResponse.Success -> {
                // `isMustBeSent` is cleared and saved for any success code before the code is
                // checked. A success code other than 200 or 202 therefore leaves the row saved but
                // sends no callback.
                invoice.isMustBeSent = false
                // Fill database
                AppDatabase.getInstance().invoiceDao().update(invoice)
                when (response.code) {
                    // 200 -> invoice succeed
                    STATUS_OK -> listener?.onPutInvoiceSuccess(invoice)
                    // 202 -> update invoice from the response body
                    STATUS_ACCEPTED -> {
                        // decode the raw json body
                        val raw = Json
                        val body = response.body
                        // A 202 body is decoded as `InvoiceIdResponse` with the default `Json`
                        // settings, then applied to the invoice and database before success is
                        // reported.
                        val responseBody: InvoiceIdResponse = raw.decodeFromJsonElement(
                            body as JsonElement
                        )
                        responseBody.updateInvoice(invoice, AppDatabase.getInstance())
                        listener?.onPutInvoiceSuccess(invoice)
                    }
                }
            }
            is NetworkResponse.NetworkError -> {
                listener?.noInternetConnection()
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                when (response.code) {
                    // A 409 stops the invoice from being sent again by clearing `isMustBeSent`. It
                    // still reports failure, with the server message mapped to a string resource.
                    STATUS_CONFLICT -> {
                        invoice.isMustBeSent = false
                        AppDatabase.getInstance().invoiceDao().update(invoice)
                        listener?.onPutInvoiceFailure(
                            invoice,
                            response.body?.message?.getStringResource(
                                BaseApp.context
                            )
                        )
                    }
                    // invoice doesn't exist on server side
                    STATUS_NOT_FOUND -> {
                        // The invoice does not exist on the server, so it is also no longer marked
                        // for sending. The caller is told through `onPutDocumentNotFound`.
                        invoice.isMustBeSent = false
                        AppDatabase.getInstance().invoiceDao().update(invoice)
                        listener?.onPutDocumentNotFound(invoice)
                    }
                    // A 400 does not clear `isMustBeSent`, so the invoice stays pending for a
                    // later send.
                    STATUS_BAD_REQUEST -> {
                        listener?.onPutInvoiceFailure(
                            invoice,
                            response.body?.message?.getStringResource(
                                BaseApp.context
                            )
                        )
                    }
                    else -> {
                        // All other errors use the failure callback without a message.
                        listener?.onPutInvoiceFailure(invoice)
                    }
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                listener?.onPutInvoiceFailure(invoice)
            }
        }
    }
    return scope
}

fun postInvoiceInPayment(
    amount: Double,
    date: Calendar,
    isKeepInvoiceOpen: Boolean,
    invoiceId: String,
    listener: PostInvoiceInPaymentServiceListener?
): CoroutineScope {
    scope.launch {
        val invoiceService = invoicesV3Service()
        // The payment body is built from the amount, the date and the keep-open flag. Nothing is
        // written locally on any outcome. Only the success callback is moved to Main.
        val response = invoiceService.postInvoiceInPayment(
            invoiceId,
            buildInvoicePaymentBody(amount, date, isKeepInvoiceOpen)
        )
        when (response) {
            is NetworkResponse.Success -> {
                withContext(Dispatchers.Main) {
                    listener?.onPostInPaymentSuccess()
                }
            }
            is NetworkResponse.NetworkError -> {
                listener?.noInternetConnection()
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                listener?.onPostInPaymentFailure()
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                listener?.onPostInPaymentFailure()
            }
        }
    }
    return scope
}

private fun sendDebtorLimitIncreaseRequest(
    invoice: Invoice,
    listener: InvoiceServiceListener?
) {
    // Adapts the debtor-limit increase callbacks to the invoice listener. An increase failure
    // discards the server message and reports the original invoice as a get failure. A not-found
    // callback from this request is ignored.
    sendInvoiceFinancingDebtorLimitIncrease(invoice,
        object : FinancingDebtorLimitIncreaseServiceListener {
            override fun onFinancingDebtorLimitIncreaseSuccess(invoice: Invoice) {
                listener?.onGetInvoiceSuccess(invoice)
            }

            override fun onFinancingDebtorLimitIncreaseFailure(message: String?) {
                listener?.onGetInvoiceFailure(invoice)
            }

            override fun noInternetConnection() {
                listener?.noInternetConnection()
            }

            override fun onSaleDocumentNotFoundError(invoice: Invoice) {
            }
        })
}

/**
 * Status parameters for server
 */
private fun statusParameters(filter: Filter): Map<String, String> {
    // Builds `filter[Status][in][i]` keys, where `i` is the position in the checked list, so
    // indices can skip numbers. For example, with DRAFT, SEND and FIRST_REMINDER checked, the map
    // is index 0 → "10" and index 1 → "20". Index 2 adds no key because the sent/reminder value
    // has already been added.
    val states = mutableMapOf<String, String>()
    var reminderLevel = false
    filter.statusList.filter { it.isChecked }.forEachIndexed { index, status ->
        when (status.statusType) {
            StatusType.DRAFT -> {
                states["filter[Status][in][$index]"] = "10"
            }
            // sent and reminder states share a single status value
            StatusType.SEND, StatusType.FIRST_REMINDER,
            StatusType.SECOND_REMINDER, StatusType.THIRD_REMINDER -> {
                // Only the first checked sent or reminder status adds the "20" entry, so the
                // server never receives that value twice.
                if (!reminderLevel) {
                    reminderLevel = true
                    states["filter[Status][in][$index]"] = "20"
                }
            }
            StatusType.PAID -> {
                states["filter[Status][in][$index]"] = "30"
            }
            StatusType.ACCEPTED -> {
                states["filter[Status][in][$index]"] = "40"
            }
            StatusType.REJECTED -> {
                states["filter[Status][in][$index]"] = "50"
            }
            StatusType.INVOICED -> {
                states["filter[Status][in][$index]"] = "60"
            }
            StatusType.CANCELLED -> {
                states["filter[Status][in][$index]"] = "70"
            }
            else -> {
            }
        }
    }
    return states
}

private fun reminderLevelParameters(filter: Filter): Map<String, String> {
    // Builds `filter[ReminderLevel][in][i]` keys, using the same indices as `statusParameters`.
    // With DRAFT, SEND and FIRST_REMINDER checked, the map is index 0 → "0" and index 2 → "1".
    // SEND adds nothing because a level "0" entry already exists.
    val reminderLevels = mutableMapOf<String, String>()
    var noReminder = false
    filter.statusList.filter { it.isChecked }.forEachIndexed { index, status ->
        when (status.statusType) {
            StatusType.FIRST_REMINDER ->
                reminderLevels["filter[ReminderLevel][in][$index]"] = "1"
            StatusType.SECOND_REMINDER ->
                reminderLevels["filter[ReminderLevel][in][$index]"] = "2"
            StatusType.THIRD_REMINDER ->
                reminderLevels["filter[ReminderLevel][in][$index]"] = "3"
            else -> {
                // Each checked non-reminder status means level 0, which is added once, at the
                // first such index.
                if (!noReminder) {
                    noReminder = true
                    reminderLevels["filter[ReminderLevel][in][$index]"] = "0"
                }
            }
        }
    }
    return reminderLevels
}

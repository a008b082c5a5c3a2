/*
 * Calls the invoice financing endpoints and turns each reply into local invoice updates and
 * listener callbacks. FinancingService declares four Retrofit calls keyed by invoice id. Each
 * top-level function launches one of them on the shared IO scope, branches on the NetworkResponse
 * kind, and invokes the listener inside withContext(Main). Network errors go to
 * noInternetConnection, server errors are logged and reported without a message, and unknown
 * errors are logged and then routed by status code or error body. Every function returns at once
 * with the same shared scope, so any result reaches the caller only through the listener.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.api.common.STATUS_BAD_REQUEST
import com.brivotra.invoicefinancing.api.common.STATUS_CONFLICT
import com.brivotra.invoicefinancing.api.common.STATUS_FORBIDDEN
import com.brivotra.invoicefinancing.api.common.STATUS_NOT_FOUND
import com.brivotra.invoicefinancing.api.common.STATUS_NOT_PROCESSABLE_ENTITY
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.InvoiceFinancingResponse
import kotlinx.serialization.json.JsonElement
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.dto.isInvoiceNotExist
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.extensions.getStringResource
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.util.logs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface FinancingService {
    @GET("invoice/{id}/financing")
    suspend fun getInvoiceFinancing(
        @Path("id") invoiceId: String
    ): NetworkResponse<InvoiceFinancingResponse, ErrorResponse>

    @POST("invoice/{id}/financing")
    suspend fun postInvoiceFinancing(
        @Path("id") invoiceId: String
    ): NetworkResponse<InvoiceFinancingResponse, ErrorResponse>

    @POST("invoice/{id}/financing/limit-increase/debtor")
    suspend fun postInvoiceFinancingDebtorLimitIncrease(
        @Path("id") invoiceId: String
    ): NetworkResponse<InvoiceFinancingResponse, ErrorResponse>

    /**
     * sendInvoiceFinancingWaitAnswer never reads this raw JSON body; it acts on the response kind
     * alone.
     */
    @POST("invoice/{id}/financing/wait-answer")
    suspend fun postInvoiceFinancingWaitAnswer(
        @Path("id") invoiceId: String
    ): NetworkResponse<JsonElement, ErrorResponse>
}

/**
 * One scope serves every call here. SupervisorJob keeps a failure in one launch from cancelling
 * the others, and Dispatchers.IO keeps the network and database work off the main thread.
 * Cancelling the returned scope stops all pending calls, and later launches into it are cancelled
 * at once.
 */
private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** A refused call's message: the reply's code looked up by name, as the other services do, else the error's text. */
private fun NetworkResponse.UnknownError<ErrorResponse>.message() = body?.message?.getStringResource(BaseApp.context) ?: error.message

/**
 * Creates a new FinancingService proxy from OldNetworkModule.v2Repository on each call; nothing is
 * cached between requests.
 */
private fun financingV3Service(): FinancingService = OldNetworkModule.v2Repository().create(FinancingService::class.java)

/**
 * isDebtorLimitIncreaseRequested is not sent to the server; it is only handed back to
 * onPostInvoiceFinancingSuccess.
 */
fun sendInvoiceFinancing(isDebtorLimitIncreaseRequested: Boolean, invoice: Invoice, listener: InvoicePostFinancingListener?): CoroutineScope {

    scope.launch {

        val service = financingV3Service()
        val financingResponse = service.postInvoiceFinancing(invoice.invoiceId)

        when (financingResponse) {
            is NetworkResponse.Success -> {

                // invoice must really be an InvoiceEntity, or this cast throws inside the
                // coroutine and the listener hears nothing. The financing data is applied before
                // updateInvoice, which is given the database instance.
                financingResponse.body.updateFinancing(invoice as InvoiceEntity)
                financingResponse.body.updateInvoice(invoice, AppDatabase.getInstance())

                // Listener methods are suspend functions and run on the main dispatcher, after the
                // IO work above has finished.
                withContext(Main) {
                    listener?.onPostInvoiceFinancingSuccess(isDebtorLimitIncreaseRequested, invoice)
                }
            }

            is NetworkResponse.NetworkError -> withContext(Main) { listener?.noInternetConnection() }
            is NetworkResponse.UnknownError -> {

                Logger.e(financingResponse.error)
                // Only these codes reach the listener; any other
                // unknown-error code is only logged.
                when (financingResponse.code) {
                    STATUS_NOT_PROCESSABLE_ENTITY,
                    STATUS_BAD_REQUEST,
                    STATUS_FORBIDDEN,
                    STATUS_CONFLICT -> {
                        // If both the looked-up body message and the exception text are null,
                        // message() yields null and this branch calls nothing.
                        financingResponse.message()?.let {
                            withContext(Main) { listener?.onPostInvoiceFinancingFailure(it) }
                        }
                    }

                    STATUS_NOT_FOUND -> {
                        // A missing invoice is flagged with flagAsDeleted(false) and passed to
                        // AsyncDBInvoice, whose callback forwards its result to
                        // onSaleDocumentNotFoundError; that callback is not wrapped in
                        // withContext(Main).
                        invoice.flagAsDeleted(false)
                        AsyncDBInvoice(invoice) { listener?.onSaleDocumentNotFoundError(it) }.execute()
                    }
                }
            }

            is NetworkResponse.ServerError -> {
                // Server errors reach the listener without a message, so the message parameter
                // takes its null default.
                Logger.e(financingResponse.error)
                withContext(Main) {
                    listener?.onPostInvoiceFinancingFailure()
                }
            }
        }
    }
    return scope
}

fun fetchInvoiceFinancing(invoice: Invoice, listener: InvoiceGetFinancingListener?): CoroutineScope {

    scope.launch {

        val service = financingV3Service()
        val response = service.getInvoiceFinancing(invoice.invoiceId)

        when (response) {
            is NetworkResponse.Success -> {

                var updatedInvoice: Invoice = invoice
                // The server data is merged into the passed invoice and saved first. Then the row
                // is reloaded by id, so the financing is applied to the stored copy and that copy
                // is returned, not the caller's object.
                response.body.updateInvoice(invoice as InvoiceEntity, AppDatabase.getInstance())
                AppDatabase.getInstance().invoiceDao().update(invoice)

                // Reload the stored invoice before applying the financing data
                updatedInvoice = AppDatabase.getInstance().getInvoice(invoice.getId())
                // The reloaded invoice must also be an InvoiceEntity for this cast to succeed.
                response.body.updateFinancing(updatedInvoice as InvoiceEntity)

                withContext(Main) {
                    listener?.onGetInvoiceFinancingSuccess(updatedInvoice)
                }
            }

            is NetworkResponse.NetworkError -> withContext(Main) {
                listener?.noInternetConnection() }

            is NetworkResponse.UnknownError -> {

                Logger.e(response.error)
                // Only an error body that isInvoiceNotExist accepts reaches the listener here; any
                // other unknown error, including one with no body, is logged and dropped.
                if (response.body?.let { it.isInvoiceNotExist() } == true) {

                    var resultInvoice: Invoice? = AppDatabase.getInstance().getInvoice(invoice.getId())

                    if (resultInvoice == null) {
                        // Falls back to a lookup by getInvoiceId() and documentType when the
                        // getId() lookup returns null.
                        resultInvoice = AppDatabase.getInstance().getInvoice(invoice.getInvoiceId(), invoice.documentType)
                    }

                    if (resultInvoice != null) {
                        // The passed invoice, not the stored match, is flagged and saved, and only
                        // when some stored copy was found.
                        invoice.flagAsDeleted(false)
                        AppDatabase.getInstance().invoiceDao().update(invoice)
                    }

                    withContext(Main) {
                        // The listener gets the stored copy when one exists, else the invoice it
                        // was called with.
                        listener?.onGetInvoiceFinancingFailure(resultInvoice ?: invoice)
                    }
                }
            }

            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Main) {
                    listener?.onGetInvoiceFinancingFailure(invoice)
                }
            }
        }
    }
    return scope
}

fun sendInvoiceFinancingDebtorLimitIncrease(invoice: Invoice, listener: FinancingDebtorLimitIncreaseServiceListener?): CoroutineScope {

    scope.launch {

        val service = financingV3Service()
        val response = service.postInvoiceFinancingDebtorLimitIncrease(invoice.invoiceId)

        when (response) {
            is NetworkResponse.Success -> {

                response.body.let {
                    // Unlike the other calls, success here only sets invoice.financing in memory,
                    // setting it to null when the reply has no financing, and writes nothing to
                    // the database.
                    invoice.financing = it.financing?.toModel()

                    withContext(Main) {
                        listener?.onFinancingDebtorLimitIncreaseSuccess(invoice)
                    }

                }
            }

            is NetworkResponse.NetworkError -> withContext(Main) {
                listener?.noInternetConnection()
            }

            is NetworkResponse.UnknownError -> {

                Logger.e(response.error)
                // Error codes map exactly as in sendInvoiceFinancing; codes outside this list are
                // only logged.
                when (response.code) {
                    STATUS_NOT_PROCESSABLE_ENTITY,
                    STATUS_BAD_REQUEST,
                    STATUS_FORBIDDEN,
                    STATUS_CONFLICT -> {
                        response.message()?.let {
                            withContext(Main) { listener?.onFinancingDebtorLimitIncreaseFailure(it) }
                        }
                    }

                    STATUS_NOT_FOUND -> {
                        invoice.flagAsDeleted(false)
                        AsyncDBInvoice(invoice) { listener?.onSaleDocumentNotFoundError(it) }.execute()
                    }
                }
            }

            is NetworkResponse.ServerError -> {

                Logger.e(response.error)
                withContext(Main) { listener?.onFinancingDebtorLimitIncreaseFailure() }
            }
        }
    }
    return scope
}

fun sendInvoiceFinancingWaitAnswer(invoice: Invoice, listener: FinancingWaitAnswerServiceListener?): CoroutineScope {

    scope.launch {

        val service = financingV3Service()
        val response = service.postInvoiceFinancingWaitAnswer(invoice.invoiceId)

        when (response) {
            is NetworkResponse.Success -> {

                // Success ignores the body: the invoice is flagged for update, its last sync date
                // is cleared, and it is saved before the listener is told.
                invoice.isMustBeUpdate = true
                invoice.lastSyncDate = null

                AppDatabase.getInstance().invoiceDao().update(invoice)

                withContext(Main) {
                    listener?.onFinancingWaitAnswerSuccess()
                }
            }

            is NetworkResponse.NetworkError -> withContext(Main) {
                listener?.noInternetConnection()
            }

            is NetworkResponse.UnknownError -> {

                Logger.e(response.error)
                // Same status mapping as the other calls, reporting through
                // onFinancingWaitAnswerFailure.
                when (response.code) {
                    STATUS_NOT_PROCESSABLE_ENTITY,
                    STATUS_BAD_REQUEST,
                    STATUS_FORBIDDEN,
                    STATUS_CONFLICT -> {
                        response.message()?.let {
                            withContext(Main) { listener?.onFinancingWaitAnswerFailure(it) }
                        }
                    }

                    STATUS_NOT_FOUND -> {
                        invoice.flagAsDeleted(false)
                        AsyncDBInvoice(invoice) { listener?.onSaleDocumentNotFoundError(it) }.execute()
                    }
                }
            }

            is NetworkResponse.ServerError -> {

                Logger.e(response.error)
                withContext(Main) { listener?.onFinancingWaitAnswerFailure() }
            }
        }
    }
    return scope
}
